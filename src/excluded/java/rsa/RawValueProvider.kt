/*
 * Serves several platform callback roles from one object whose behaviour is fixed by kind. get()
 * maps kind to one measurement flag reading. The font methods build Android typefaces through the
 * shared createTypeface helper. The ViewModel-style factory calls funnel through e, then m, then
 * d. Module version queries go to ModuleLoader, and the menu, scroll and animation callbacks are
 * fixed answers with no state. kind is the only per-instance state, and no method here requires a
 * call order.
 */
package rsa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import androidx.lifecycle.U
import androidx.lifecycle.W_2
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.measurement.O3_2
import com.google.android.gms.internal.measurement.Q3_2
import com.google.android.gms.internal.measurement.R3_2
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.gms.internal.measurement.y3_2
import anim.AnimVector
import anim.VectorizedSpec
import classes.ClassMapping
import flags.FlagDefaults
import flags.FlagSupplier
import fonts.FontWeightSpec
import fonts.GenericFontFamily
import fonts.PlatformTypefaceFactory
import menu.MenuCallback
import menu.MenuModel
import modules.ModuleLoader
import modules.ModuleVersions
import scroll.ScrollListener
import styles.StyleMapper
import types.TypeHandle
import viewmodel.CreationData

/**
 * Kind selects the value get() returns; as an animation spec it has no delay or duration and snaps
 * to the target.
 */
open class RawValueProvider(
    @JvmField val kind: Int,
) : ModuleVersions, FlagSupplier, PlatformTypefaceFactory, W_2, MenuCallback, ScrollListener, VectorizedSpec {

    companion object {
        @JvmField
        var cachedInstance: RawValueProvider? = null

        @JvmField
        var defaultInstance: RawValueProvider? = null

        @JvmStatic
        fun createTypeface(familyName: String?, weight: FontWeightSpec, style: Int): Typeface {
            // When nothing beyond the default is requested, the shared default face returns before
            // StyleMapper is consulted.
            if (style == 0 && weight == FontWeightSpec.NORMAL && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // Unlike ConfigValueProvider, weight and style are folded into one Android style
            // constant by StyleMapper.
            val androidStyle = StyleMapper.toAndroidStyle(weight, style)
            // An empty family name is treated like null and uses defaultFromStyle.
            if (familyName != null && familyName.length != 0) {
                // The named family is created with the combined style constant, so weight reaches
                // the result only through StyleMapper's mapping.
                return Typeface.create(familyName, androidStyle)
            }
            return Typeface.defaultFromStyle(androidStyle)
        }
    }

    override fun onClosed(menu: MenuModel, allMenusAreClosing: Boolean) {}

    /**
     * Class-based creation goes straight to K1_2.u; e and m both end here.
     */
    override fun d(c: Class<*>): U {
        return K1_2.u(c)
    }

    /**
     * The type handle becomes a Java class, then m drops the extras and forwards to d.
     */
    override fun e(modelClass: TypeHandle, extras: CreationData): U {
        return m(ClassMapping.javaClassOf(modelClass), extras)
    }

    /**
     * The family argument is never read; the name is chosen from the weight alone.
     */
    override fun createNamed(family: GenericFontFamily, weight: FontWeightSpec, style: Int): Typeface {
        // Weight buckets of 100 map to the platform's sans-serif variants
        val bucket = weight.value / 100
        val familyName: String
        // Examples: weight 150 gives bucket 1, thin; 300 light; 500 medium; 900 black; 400, 600,
        // 700 and 1100 or more give plain sans-serif.
        if (bucket >= 0 && bucket < 2) {
            familyName = "sans-serif-thin"
        } else if (2 <= bucket && bucket < 4) {
            familyName = "sans-serif-light"
        } else if (bucket != 4) {
            if (bucket == 5) {
                familyName = "sans-serif-medium"
            } else if ((6 > bucket || bucket >= 8) && 8 <= bucket && bucket < 11) {
                familyName = "sans-serif-black"
            } else {
                familyName = "sans-serif"
            }
        } else {
            familyName = "sans-serif"
        }
        val length = familyName.length
        var typeface: Typeface? = null
        if (length != 0) {
            // Example: weight 900, style 0 builds a candidate from sans-serif-black. It is kept
            // only if it differs from both reference faces built next.
            val candidate = createTypeface(familyName, weight, style)
            // A candidate equal to the default face or the family-less face means the name gave
            // nothing distinct, so plain sans-serif is used.
            if (candidate != Typeface.create(Typeface.DEFAULT, StyleMapper.toAndroidStyle(weight, style))
                && candidate != createTypeface(null, weight, style)
            ) {
                typeface = candidate
            }
        }
        // typeface stays null only when the candidate equalled one of the reference faces.
        if (typeface == null) {
            return createTypeface("sans-serif", weight, style)
        }
        return typeface
    }

    override fun velocityAt(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        // Velocity stays at its initial value for the whole animation.
        return initialVelocity
    }

    override fun createDefault(weight: FontWeightSpec, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    override fun getRemoteVersion(context: Context, moduleId: String, z: Boolean): Int {
        // The boolean flag is passed through unchanged; the version number comes entirely from
        // ModuleLoader.
        return ModuleLoader.getRemoteVersion(context, moduleId, z)
    }

    override fun valueAt(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector,
    ): AnimVector {
        // Negative play time returns the initial value; zero or later returns the target. Example:
        // -1 gives initial, 0 gives target.
        if (playTimeNanos < 0 * 1000000L) {
            return initialValue
        }
        return targetValue
    }

    /**
     * With delayMillis also 0 and valueAt switching at time zero, any non-negative play time is
     * already at the end.
     */
    override fun durationMillis(): Int {
        return 0
    }

    override fun getLocalVersion(context: Context, moduleId: String): Int {
        return ModuleLoader.getLocalVersion(context, moduleId)
    }

    /**
     * Because extras are dropped, two calls with the same class but different extras reach d
     * identically.
     */
    override fun m(c: Class<*>, extras: CreationData): U {
        // Extras are ignored; creation depends only on the class.
        return d(c)
    }

    /**
     * Returns false for every menu, and onClosed likewise does nothing with its arguments.
     */
    override fun onOpenRequested(menu: MenuModel): Boolean {
        return false
    }

    override fun delayMillis(): Int {
        return 0
    }

    /**
     * Scroll events are accepted and dropped; no scroll state is kept between calls.
     */
    override fun onScrollLimit(i: Int, i1: Int, i2: Int, z: Boolean) {}

    override fun onScrollProgress(i: Int, i1: Int, i2: Int, i3: Int) {}

    /**
     * The result is a boxed Boolean typed as Any, so callers cast it.
     */
    fun parseResult(intent: Intent?, resultCode: Int): Any {
        // -1 is Activity.RESULT_OK; any other code, or a null intent, yields false.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
            var granted = false
            if (grantResults != null) {
                // Example: results [-1, 0] give true, while [-1, -1] or an empty array give false.
                for (result in grantResults) {
                    // 0 is PackageManager.PERMISSION_GRANTED; one granted entry is enough, and a
                    // missing extra yields false.
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        granted = true
                        break
                    }
                }
            }
            return granted
        }
        return false
    }

    // Reads the measurement flag selected by kind
    override fun get(): Any? {
        // Kinds outside 4..20, including 0, use the else branch. Kinds 4, 10, 17 and 20 narrow a
        // Long to Int, keeping only the low 32 bits.
        return when (kind) {
            // Example of the narrowing: a stored Long of 4294967297 returns as Int 1.
            4 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                (d3_2.o0.b() as Long).toInt()
            }
            5 -> {
                FlagDefaults.REGISTERED
                n3_2.r.q.q as o3_2
                p3_2.b.b() as Boolean
            }
            6 -> {
                FlagDefaults.REGISTERED
                j4_2.r.get()
                l4_2.e.b() as Boolean
            }
            7 -> {
                FlagDefaults.REGISTERED
                R3_2.r.get()
                T3_2.f.b() as Boolean
            }
            8 -> {
                FlagDefaults.REGISTERED
                R3_2.r.get()
                T3_2.c.b() as Boolean
            }
            9 -> {
                // Kinds 9 and 15 skip the FlagDefaults.REGISTERED access and cast a nested field
                // rather than calling get() on a holder.
                w3_2.r.q.q as x3_2
                y3_2.a.b() as Boolean
            }
            10 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                (d3_2.l0.b() as Long).toInt()
            }
            11 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                // Kinds 11 and 19 return a nullable String, so a caller expecting a number gets
                // ClassCastException on its cast.
                d3_2.J.b() as String?
            }
            12 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                // Kinds 12, 13, 14, 16 and 18 keep the full Long, unlike the narrowed kinds, so
                // the boxed type differs between neighbouring kinds.
                d3_2.I.b() as Long
            }
            13 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.y.b() as Long
            }
            14 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.x.b() as Long
            }
            15 -> {
                g4_2.r.q.q as h4_2
                i4_2.a.b() as Boolean
            }
            16 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.F.b() as Long
            }
            17 -> {
                FlagDefaults.REGISTERED
                O3_2.r.get()
                (Q3_2.d.b() as Long).toInt()
            }
            18 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.b0.b() as Long
            }
            19 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                d3_2.X.b() as String?
            }
            20 -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                (d3_2.g0.b() as Long).toInt()
            }
            else -> {
                FlagDefaults.REGISTERED
                b3_2.r.get()
                // The else branch, reached by kind 0 and any kind outside 4..20, yields a Boolean.
                d3_2.A.b() as Boolean
            }
        }
    }
}
