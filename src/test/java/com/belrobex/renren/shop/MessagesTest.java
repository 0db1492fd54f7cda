/*
 * Follows a won draw end to end. Enrolling 10 in G102 produces a prize message, the message list
 * shows it as one row, and the prize dialog shows the prize and its code. Confirming the dialog
 * and submitting the message id then leave getLotteryMsg with no data. The steps must run in this
 * order, because the message exists only after the enrolment.
 */
package com.belrobex.renren.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.belrobex.renren.R;
import com.belrobex.renren.net.SystemAPIService;
import com.belrobex.renren.ui.igo.main_my.activity.MessageListActivity;
import com.belrobex.renren.ui.igo.main_shop.bean.LotteryMsgBean;
import com.belrobex.renren.utils.dialog.LotteryMsgDialog;

import org.junit.Test;

/** A won draw's message in the message list and in the prize dialog, then read. */
public class MessagesTest extends ShopTestCase {

    @Test
    public void prizeMessageIsListedShownAndRead() {
        assertTrue(call(api -> api.lotteryEnroll("G102", 10)).getData());
        Activity list = launch(MessageListActivity.class, null);
        rows(list.findViewById(R.id.rv_content_list), 1);

        LotteryMsgBean prize = call(SystemAPIService::getLotteryMsg).getData();
        // A one-element array lets the lambda record the confirm flag passed to the callback; it
        // stays false unless the dialog calls back.
        boolean[] read = {false};
        LotteryMsgDialog dialog = LotteryMsgDialog.ShowLotteryMsg(list, prize, (confirm, d) -> read[0] = confirm);
        assertEquals("智能手环", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("中奖幸运码  " + prize.getCode(), ((TextView) dialog.findViewById(R.id.tv_hit)).getText().toString());
        dialog.findViewById(R.id.iv_back).performClick();
        assertTrue(read[0]);
        // Submitting the message id answers 0.0, and the next getLotteryMsg returns no data, so
        // the message now counts as read.
        assertEquals(0.0, call(api -> api.messageSubmit(prize.getId())).getData(), 0);
        assertNull(call(SystemAPIService::getLotteryMsg).getData());
    }
}
