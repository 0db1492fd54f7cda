/*
 * Adds goods G103 to the collection through the API. It then checks that the collection list opens
 * the goods details with the id extra, and that a long press confirmed in a HintBtnDialog deletes
 * the collection. Afterwards the list and shop().collects must both be empty.
 */
package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.main_shop.activity.CollectionListActivity;
import com.belrobex.renren.ui.igo.main_shop.activity.IgoShopDetailsActivity;
import com.belrobex.renren.utils.dialog.HintBtnDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

/** The collection list opens the goods and deletes a collection on a long press. */
public class CollectionsTest extends ShopTestCase {

    @Test
    public void openAndDeleteACollection() {
        assertTrue(call(api -> api.collectAdd("G103")).getData());
        RecyclerView list = launch(CollectionListActivity.class, null).findViewById(R.id.rv_content_list);
        rows(list, 1);
        tapRow(list, 0, R.id.cl_content);
        assertEquals("G103", started(IgoShopDetailsActivity.class).getStringExtra("id"));

        // The screen reloads after a delete only when its refresh layout is at rest.
        SmartRefreshLayout srl = list.getRootView().findViewById(R.id.srl);
        await("the list at rest", () -> srl.getState() == RefreshState.None);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shownDialog(HintBtnDialog.class).findViewById(R.id.cl_ok).performClick();
        // The list must reload to zero rows, and the server's collects must be empty too.
        rows(list, 0);
        assertTrue(shop().collects.isEmpty());
    }
}
