/*
 * Inflates five banner layouts through their view bindings, which shows that each layout holds a
 * BannerView under the bound field. It then drives DisplayUrlImageView through creating an image
 * view, displaying a URL into one, and recycling one. Finally it passes a null path and expects a
 * NullPointerException whose message contains "path is null".
 */
package com.belrobex.renren.other;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.belrobex.renren.databinding.ActivityAnimPlayBinding;
import com.belrobex.renren.databinding.ActivityAutoPlayBinding;
import com.belrobex.renren.databinding.ActivityImageTypeBinding;
import com.belrobex.renren.databinding.ActivityIndicatorResultBinding;
import com.belrobex.renren.databinding.ActivityMainBannerBinding;
import com.belrobex.renren.ui.igo.views.bannerview.bannerlib.BannerView;
import com.belrobex.renren.ui.igo.views.bannerview.view.DisplayUrlImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The banner layouts inflate with the library's BannerView, and DisplayUrlImageView loads into its image view. */
public class BannerLibraryTest extends OtherTestCase {

    @Test
    public void bannerLayoutsInflateAndTheLoaderLoadsUrls() {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only banners[0] is used later; for the others the check is that inflating and binding
        // does not throw.
        BannerView[] banners = {ActivityMainBannerBinding.inflate(inflater).mainBn, ActivityAnimPlayBinding.inflate(inflater).animBv,
                ActivityAutoPlayBinding.inflate(inflater).autoPlayBn, ActivityImageTypeBinding.inflate(inflater).imageTypeBv,
                ActivityIndicatorResultBinding.inflate(inflater).noIndicatorBgBv};

        DisplayUrlImageView loader = new DisplayUrlImageView();
        ImageView image = loader.createImageView(context);
        // Shows that a view made by the loader can be placed inside a banner.
        banners[0].addView(image);
        // The .invalid top-level domain never resolves, so no image is really fetched; the call
        // just must not throw.
        loader.displayImageView(context, "https://img.renren.invalid/shop/banner-1.png", loader.createImageView(context));
        loader.recycleImageView(loader.createImageView(context));
        try {
            loader.displayImageView(context, null, loader.createImageView(context));
            fail("a null path must be refused");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("path is null"));
        }
    }
}
