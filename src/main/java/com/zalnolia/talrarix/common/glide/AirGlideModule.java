/*
 * Configures Glide for the app. Loads keyed by GlideUrl are routed to ImageUrlLoader, built on the
 * client from HttpClientProvider, in place of Glide's default loader for that model. Manifest
 * scanning for modules is turned off.
 */
package com.zalnolia.talrarix.common.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.zalnolia.talrarix.common.glide.loader.HttpClientProvider;
import com.zalnolia.talrarix.common.glide.loader.ImageUrlLoader;

import java.io.InputStream;

public class AirGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new ImageUrlLoader.Factory(HttpClientProvider.getClient()));
        super.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from reading legacy GlideModule entries in AndroidManifest,
        // so only this module's registrations apply.
        return false;
    }
}
