/*
 * Lists the four states a subscription can be in.
 */
package app.data.model

enum class SubscriptionStatus { TRIAL, ACTIVE, EXPIRED, SUSPENDED }
