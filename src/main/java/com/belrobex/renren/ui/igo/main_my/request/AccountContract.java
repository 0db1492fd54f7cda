/*
 * Pairs a view that receives login data, an avatar URL and account details with an empty presenter
 * type, which AccountPresenter implements.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.zwyt.bean.CYLoginBean;

public interface AccountContract {
    interface View extends IBaseView {
        void setData(CYLoginBean data);
        void setImgUrl(String imgUrl);
        void setAccountData(PostAccountBean data);
    }

    interface Presenter extends IBasePresenter {
    }
}
