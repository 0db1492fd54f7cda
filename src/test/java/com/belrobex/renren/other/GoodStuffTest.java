package com.belrobex.renren.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.igo.MainHaoHuoFragment;
import com.belrobex.renren.ui.igo.main_haohuo.activity.HHListActivity;
import com.belrobex.renren.ui.igo.main_haohuo.activity.HHSpecialDetailsActivity;
import com.belrobex.renren.ui.igo.main_haohuo.activity.HHTitleListActivity;
import com.belrobex.renren.utils.dialog.ExchangeDialog;

import org.junit.Test;

/** J33: the good-stuff tab's categories and specials, a special's goods and their lucky-code exchange, a category's goods. */
public class GoodStuffTest extends OtherTestCase {

    @Test
    public void categoriesAndSpecialsLeadToGoodsAndExchange() {
        loginAs(xiaohong());
        View tab = host(new MainHaoHuoFragment()).getView();
        TextView special = tab.findViewById(R.id.tv_title_1);
        await("categories and specials", () -> rows(tab, R.id.rv_content) == 2 && rows(tab, R.id.rv_content_list) == 2
                && "居家好物专场".equals(special.getText().toString()));

        RecyclerView children = tab.findViewById(R.id.rv_content_list);
        children.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent category = started(HHListActivity.class);
        assertEquals("C1", category.getStringExtra("categoryId"));
        HHListActivity goods = launch(HHListActivity.class, category);
        later();
        await("the category's goods", () -> rows(goods, R.id.rv_content_list) > 0);

        tab.findViewById(R.id.iv_zjf_1).performClick();
        HHTitleListActivity topic = launch(HHTitleListActivity.class, started(HHTitleListActivity.class));
        await("the special's goods", () -> rows(topic, R.id.rv_content_list) == 2);
        ((RecyclerView) topic.findViewById(R.id.rv_content_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = started(HHSpecialDetailsActivity.class);
        assertEquals("T301", details.getStringExtra("detailsId"));

        HHSpecialDetailsActivity detail = launch(HHSpecialDetailsActivity.class, details);
        TextView name = detail.findViewById(R.id.tv_subject);
        await("the goods details", () -> "专题：四件套床品".equals(name.getText().toString()));
        int before = server.state.points(xiaohong().id);
        click(detail, R.id.cl_login);
        shownDialog(ExchangeDialog.class).findViewById(R.id.cl_ok).performClick();
        awaitToast("兑换成功");
        assertTrue(server.state.points(xiaohong().id) < before);
    }
}
