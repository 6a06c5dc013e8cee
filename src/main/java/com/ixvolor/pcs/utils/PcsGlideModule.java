package com.ixvolor.pcs.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp from it; it keeps
 * Glide's default options.
 */
@GlideModule
public final class PcsGlideModule extends AppGlideModule {
}
