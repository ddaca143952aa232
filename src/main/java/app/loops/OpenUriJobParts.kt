package app.loops

import s1.k_2

/**
 * Library code (ExoPlayer.Builder.build()'s check, as the compiler inlined it) moved unchanged out
 * of OpenUriJob.run(); OpenUriJob calls the real build(). It stays out of the build.
 */
internal fun build(builder: k_2) {
                    // builder.v is passed to j7.b_2.w before it is set to true, so this call sees
                    // its earlier value.
                    j7.b_2.w(!builder.v)
                    builder.v = true
}
