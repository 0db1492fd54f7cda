/*
 * Contract for a view taking a WX string, two MineBean payloads through setMineData and setQYData,
 * and a boolean through qianDaoType.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import com.belrobex.renren.base.IBasePresenter;
import com.belrobex.renren.base.IBaseView;
import com.belrobex.renren.ui.bean.MineBean;

public interface MainRenWuContract {

    interface View extends IBaseView {
        void setWxString(String wxString);
        void setMineData(MineBean data);
        void setQYData(MineBean data);

        void qianDaoType(boolean status);
    }

    interface Presenter extends IBasePresenter {

    }
}
