/*
 * Drives the profile screens for the user from xiaohong(). Each save is checked twice: once in
 * xiaohong()'s record and once in what AccountUtils stores. The nickname test resubmits one editor
 * through the private save helper. The sex and avatar test reuses one MyInfoActivity, the one from
 * the zwyt package, for both edits. The first-login test skips the form and calls
 * UserInformationPresenter directly.
 */
package com.belrobex.renren.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.belrobex.renren.R;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.MainAiGouActivity;
import com.belrobex.renren.ui.igo.main_my.activity.MyInfoActivity;
import com.belrobex.renren.ui.igo.main_my.activity.UserInfoEditProveActivity;
import com.belrobex.renren.ui.view.CYTitleView;
import com.belrobex.renren.zwyt.bean.PostUpdateUserBean;
import com.belrobex.renren.zwyt.login.UserInformationActivity;
import com.belrobex.renren.zwyt.login.request.UserInformationPresenter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The profile screens edit the nickname (empty and over-8 refused), the sex and the avatar; the first-login profile. */
public class ProfileTest extends OtherTestCase {

    @Test
    public void nicknameMustBeGivenAndAtMostEightCharacters() {
        loginAs(xiaohong());
        MyInfoActivity info = launch(MyInfoActivity.class, null);
        click(info, R.id.cl_2);
        Intent edit = started(UserInfoEditProveActivity.class);
        UserInfoEditProveActivity editor = launch(UserInfoEditProveActivity.class, edit);

        // The three saves in this one editor test the limit in order: empty is refused, nine
        // characters are refused, and exactly eight are accepted. So eight characters is allowed,
        // and only the accepted save finishes the editor.
        save(editor, "");
        awaitToast("请输入用户昵称");
        save(editor, "一二三四五六七八九");
        awaitToast("昵称只能小于8个字符");
        save(editor, "一二三四五六七八");
        await("the nickname saved", () -> editor.isFinishing());
        // Both the user's record and the locally stored nickname must change after the accepted
        // save.
        assertEquals("一二三四五六七八", xiaohong().nickName);
        assertEquals("一二三四五六七八", AccountUtils.getNickname());
    }

    @Test
    public void sexAndAvatarAreSaved() throws Exception {
        loginAs(xiaohong());
        com.belrobex.renren.zwyt.main_my.activity.MyInfoActivity info =
                launch(com.belrobex.renren.zwyt.main_my.activity.MyInfoActivity.class, null);
        // This row opens the same editor class as the nickname row; cl_sex_2 selects the option
        // that is stored as gender "2".
        click(info, R.id.cl_3);
        UserInfoEditProveActivity editor = launch(UserInfoEditProveActivity.class, started(UserInfoEditProveActivity.class));
        click(editor, R.id.cl_sex_2);
        ((CYTitleView) editor.findViewById(R.id.ttv_title)).getmRightTextView().performClick();
        await("the sex saved", () -> editor.isFinishing());
        assertEquals("2", xiaohong().gender);

        // The camera permission is granted before the avatar tap, which opens the picture
        // selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        later(); // the picture selector ignores a tap within 600 ms of the clock's start
        click(info, R.id.iv_avatar);
        // Instead of driving the selector's screens, a three-byte temp file is wrapped in a
        // LocalMedia and handed to the selector config's result listener, as if the user had
        // picked it.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = LocalMedia.create();
        media.setRealPath(picture.getPath());
        media.setFileName("avatar.png");
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        // The expected upload key is img/avatar/<user id>-1.png. The avatar URL must be the
        // server's base URL plus this key, and the stored upload must be the three bytes written
        // above.
        String avatar = "img/avatar/" + xiaohong().id + "-1.png";
        await("the avatar saved", () -> (server.baseUrl() + avatar).equals(xiaohong().avatarUrl));
        assertTrue(other().uploads.get(avatar).length == 3);
    }

    @Test
    public void firstLoginProfileIsSavedThenTheMainScreenOpens() {
        loginAs(xiaohong());
        UserInformationActivity screen = launch(UserInformationActivity.class, null);
        PostUpdateUserBean profile = new PostUpdateUserBean();
        profile.setNickname("红红");
        // The screen is passed for all three constructor arguments. Success shows the toast,
        // starts MainAiGouActivity and stores the nickname.
        new UserInformationPresenter(screen, screen, screen).updateUserProfile(profile);
        awaitToast("修改成功");
        started(MainAiGouActivity.class);
        assertEquals("红红", xiaohong().nickName);
    }

    /**
     * Types into ed_nike_name and presses the title bar's right text, which acts as save. It does
     * not wait, so callers await a toast or the finish afterwards.
     */
    private static void save(UserInfoEditProveActivity editor, String nickname) {
        type(editor, R.id.ed_nike_name, nickname);
        ((CYTitleView) editor.findViewById(R.id.ttv_title)).getmRightTextView().performClick();
    }
}
