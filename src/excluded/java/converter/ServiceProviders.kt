/*
 * Fixed list of converter factories; here a single default instance.
 */
package converter

import extensions.ConverterFactory

public object ServiceProviders {
    public val services: List<ConverterFactory> = listOf(
        ConverterFactory()
    )
}
