// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

/** Makes the SDK's widgets (DJXSdk.factory()). Each returns a new widget; usable once DJXSdk.init was called. */
public interface IDJXWidgetFactory {

    /** One drama, episode by episode. Null when the drama id is not in the catalogue. */
    IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params);

    /** A feed of the recommended dramas. */
    IDJXWidget createDraw(DJXWidgetDrawParams params);
}
