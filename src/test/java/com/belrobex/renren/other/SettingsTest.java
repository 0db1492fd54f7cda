/*
 * Exercises the settings screens. Each settings row is clicked and then checked against the
 * activity it starts, the FAQ list is paged, and confirming the log-out leaves the stored token
 * empty. The version test runs without a login and compares the update link with the apkUrl in
 * server.state. The device test sets a login id so the list can mark the current device.
 */
package com.belrobex.renren.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_my.activity.DeviceManagerActivity;
import com.belrobex.renren.ui.igo.main_my.activity.MySettingActivity;
import com.belrobex.renren.ui.igo.main_my.activity.ProblemDetailsActivity;
import com.belrobex.renren.ui.igo.main_my.activity.ProblemListActivity;
import com.belrobex.renren.ui.igo.main_my.activity.VersionInformationActivity;
import com.belrobex.renren.ui.igo.main_my.address.MyAddressActivity;
import com.belrobex.renren.utils.dialog.HintBtnDialog;
import com.belrobex.renren.utils.dialog.UpdateBtnDialog;
import com.belrobex.renren.zwyt.login.PhoneLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The settings rows, the FAQ, the version check with its update, the device list, and logging out. */
public class SettingsTest extends OtherTestCase {

    @Test
    public void settingsOpenTheirScreensAndLogOut() {
        loginAs(xiaohong());
        MySettingActivity settings = launch(MySettingActivity.class, null);
        // Each click is followed straight away by started() for its expected activity, so the
        // pairs stay in this order.
        click(settings, R.id.cl_content_1);
        started(DeviceManagerActivity.class);
        click(settings, R.id.cl_2_1);
        started(MyAddressActivity.class);
        click(settings, R.id.cl_3_4);
        ProblemListActivity problems = launch(ProblemListActivity.class, started(ProblemListActivity.class));
        later();
        // The first load shows ten questions, and later() comes before the wait.
        await("the questions", () -> rows(problems, R.id.rv_content_list) == 10);
        tapRow(root(problems), R.id.rv_content_list, 0);
        Intent question = started(ProblemDetailsActivity.class);
        ProblemDetailsActivity answer = launch(ProblemDetailsActivity.class, question);
        // The details screen titles itself with the intent's "title" extra.
        assertEquals(question.getStringExtra("title"), ((TextView) answer.findViewById(R.id.tv_title)).getText().toString());
        // Calling onLoadMore directly with the screen's refresh layout loads the next page,
        // bringing the list to 16 rows.
        problems.onLoadMore(problems.baseSrl);
        assertEquals(16, rows(problems, R.id.rv_content_list));

        // Both rows ask for confirmation through a HintBtnDialog. Confirming cl_6 opens
        // PhoneLoginActivity and clears the token.
        click(settings, R.id.cl_2_3);
        shownDialog(HintBtnDialog.class).findViewById(R.id.cl_ok).performClick();
        click(settings, R.id.cl_6);
        shownDialog(HintBtnDialog.class).findViewById(R.id.cl_ok).performClick();
        started(PhoneLoginActivity.class);
        assertEquals("", AccountUtils.getToken());
    }

    @Test
    public void versionCheckOffersTheUpdate() {
        VersionInformationActivity version = launch(VersionInformationActivity.class, null);
        // The check runs on launch with no tap, and tv_copy shows "ver 2".
        await("the update prompt", () -> shownDialog(UpdateBtnDialog.class) != null);
        assertEquals("ver 2", ((TextView) version.findViewById(R.id.tv_copy)).getText().toString());
        shownDialog(UpdateBtnDialog.class).findViewById(R.id.cl_ok).performClick();
        // Confirming the update starts an activity whose data string is the apkUrl in the server
        // state's app object.
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(server.state.app.get("apkUrl").getAsString(), update.getDataString());
    }

    @Test
    public void deviceListPutsTheCurrentDeviceFirst() {
        loginAs(xiaohong());
        // Login id 102 marks which of the three devices is this one. That device, HUAWEI P40, must
        // come at position 0 with tv_my visible.
        AccountUtils.saveLoginId(102);
        DeviceManagerActivity devices = launch(DeviceManagerActivity.class, null);
        await("the devices", () -> rows(devices, R.id.rv_content) == 3);
        assertEquals("以下是已登录设备（3）", ((TextView) devices.findViewById(R.id.tv_hint)).getText().toString());
        View first = ((RecyclerView) devices.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("HUAWEI P40", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(first.findViewById(R.id.tv_my).getVisibility() == View.VISIBLE);
    }
}
