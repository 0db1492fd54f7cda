/*
 * Builds and shows a QMUI tip with a loading icon and the given text, then returns it so the
 * caller can dismiss it once loading ends.
 */
package com.belrobex.renren.utils.dialog;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * @Description: QMUITipDialog对话框工具类，用于展示数据加载
 */

public class LoadingDialog {
    public static QMUITipDialog showDialog(Context context, String hit, boolean isCanceledOnTouchOutside){
        QMUITipDialog Builder=new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(hit)
                .create();
        // The flag goes to setCancelable, so false stops the back key from closing the tip.
        Builder.setCancelable(isCanceledOnTouchOutside);
        Builder.show();
        return Builder;
    }
}
