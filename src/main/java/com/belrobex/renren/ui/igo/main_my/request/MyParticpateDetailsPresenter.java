/*
 * Presenter for the participation detail screen, keyed by the view's `getId()`.
 * `getPartakeDetails` fetches the detail, reshapes its JSON into `MainParticipatetBean` via
 * `participation`, and passes it to the view. Only after that does it call `getList` to load the
 * user's addresses. `selectUserAddress` and `lotteryEnroll` each call `getPartakeDetails` again
 * when the server returns data `true`, so a successful action refreshes the detail and then the
 * address list. Every request is bound to the view lifecycle through `normalTrans`, and each
 * observer hides loading on error or completion.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;

import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainParticipatetBean;
import com.belrobex.renren.ui.igo.main_shop.bean.MainShopKillListBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyParticpateDetailsPresenter extends BasePresenter<ParticpateDetailsContract.View> implements ParticpateDetailsContract.Presenter {
    /**
     * Used only by `participation`, to round-trip a response through a JSON tree.
     */
    private final Gson gson = new Gson();
    public MyParticpateDetailsPresenter(Context context, ParticpateDetailsContract.View attachedView,CommonBaseActivity activity) {
        super(context, attachedView,activity);
    }

    @Override
    public void start() {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    /**
     * 获取我的地址列表
     */
    public void getList() {
        // Nothing is shown on subscribe here. Completion still calls `hideLoading`, which clears a
        // loading shown by an earlier request in the chain.
        RetrofitFactory.getInstance().systemAPI().addressList()
                .compose(RetrofitFactory.<SystemBaseBean<List<MyAddressListBean>>>normalTrans(((ParticpateDetailsContract.View)getAttachedView()).getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<MyAddressListBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SystemBaseBean<List<MyAddressListBean>> shoppingIndexBeanSystemBaseBean) {
                // On "success" the address data is passed straight to `setList`. Any other status
                // only toasts the server message.
                if ("success".equals(shoppingIndexBeanSystemBaseBean.getStatus())) {
                    ((ParticpateDetailsContract.View)getAttachedView()).setList(shoppingIndexBeanSystemBaseBean.getData());
                } else{
                    getAttachedView().toast(shoppingIndexBeanSystemBaseBean.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                getAttachedView().hideLoading();
            }

            @Override
            public void onComplete() {
                getAttachedView().hideLoading();
            }
        });
    }

    /**
     * 选择地址
     */
    public void selectUserAddress(MyAddressListBean myAddressListBean) {
        // The address fields come from the chosen item. The participation id comes from the view,
        // so `getId()` must already be valid when this is called.
        RetrofitFactory.getInstance().systemAPI()
                .addressSelect(myAddressListBean.getAddress(),myAddressListBean.getArea(),getAttachedView().getId(),myAddressListBean.getMobile(),myAddressListBean.getStatus(),myAddressListBean.getUserName())
                .compose(RetrofitFactory.<SystemBaseBean<Boolean>>normalTrans(((ParticpateDetailsContract.View)getAttachedView()).getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getAttachedView().showLoading("正在请求中");
                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> booleanSystemBaseBean) {
                        // The status must be "success" and the data `true` before the detail is
                        // reloaded. A "success" with `false` data falls to the final branch and
                        // toasts the server message.
                        if ("success".equals(booleanSystemBaseBean.getStatus()) && booleanSystemBaseBean.getData()) {
                            getPartakeDetails();
                        }else if("NotLoginException".equals(booleanSystemBaseBean.getStatus())){
                            AccountUtils.toLogin(getActivity());
                        }  else{
                                getAttachedView().toast(booleanSystemBaseBean.getMessage());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * 兑换
     * @param id 参与的id
     * @param status
     */
    public void lotteryEnroll(String id,int status) {
        RetrofitFactory.getInstance().systemAPI()
                .lotteryEnroll(id,status)
                .compose(RetrofitFactory.<SystemBaseBean<Boolean>>normalTrans(((ParticpateDetailsContract.View)getAttachedView()).getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Both results of a successful status show a toast. Data `true` reloads the
                    // detail and replaces the server message with a fixed success text, while
                    // `false` shows the server message as is.
                    @Override
                    public void onNext(SystemBaseBean<Boolean> booleanSystemBaseBean) {
                        if ("success".equals(booleanSystemBaseBean.getStatus())) {
                            String msg=booleanSystemBaseBean.getMessage();
                            if(booleanSystemBaseBean.getData()){
                                getPartakeDetails();
                                msg="兑换成功";
                            }
                            getAttachedView().toast(msg);
                        }else if("NotLoginException".equals(booleanSystemBaseBean.getStatus())){
                            AccountUtils.toLogin(getActivity());
                        } else{
                            getAttachedView().toast(booleanSystemBaseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }

    /**
     * getPartakeDetails is declared with MainShopKillListBean; these screens read it as MainParticipatetBean,
     * whose imageUrl is the image list (imgList there, else the one imageUrl).
     */
    private SystemBaseBean<MainParticipatetBean> participation(SystemBaseBean<MainShopKillListBean> bean) {
        // Serializes the whole wrapper into a tree. With Gson's default settings a null data field
        // is left out, so `getAsJsonObject` returns null and the reshaping is skipped.
        JsonObject json = gson.toJsonTree(bean).getAsJsonObject();
        JsonObject data = json.getAsJsonObject("data");
        if (data != null) {
            // `remove` takes `imgList` out of the tree, so it never reaches the target bean. If
            // `imgList` is present but not an array, `getAsJsonArray` throws. Because this runs
            // inside `map`, that error goes to the observer's `onError`.
            JsonArray images = data.has("imgList") ? data.remove("imgList").getAsJsonArray() : new JsonArray();
            // The single `imageUrl` is used only when there was no `imgList` or it was empty.
            // Examples: imgList [a, b] with imageUrl x gives [a, b]; imageUrl x alone gives [x];
            // neither field gives [].
            if (images.size() == 0 && data.has("imageUrl")) {
                images.add(data.get("imageUrl"));
            }
            data.add("imageUrl", images);
        }
        // The anonymous `TypeToken` subclass keeps the generic argument, so `data` is built as
        // `MainParticipatetBean` rather than as an untyped map.
        return gson.fromJson(json, new TypeToken<SystemBaseBean<MainParticipatetBean>>() {}.getType());
    }

    /**
     * 获取详情
     */
    public void getPartakeDetails() {
        RetrofitFactory.getInstance().systemAPI()
                .getPartakeDetails(getAttachedView().getId())
                .map(this::participation)
                .compose(RetrofitFactory.<SystemBaseBean<MainParticipatetBean>>normalTrans(((ParticpateDetailsContract.View)getAttachedView()).getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<MainParticipatetBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SystemBaseBean<MainParticipatetBean> baseBean) {
                        if ("success".equals(baseBean.getStatus())) {
                            // A "success" response with null data is ignored without a toast.
                            // Otherwise `setData` runs before `getList`, so the address request
                            // always follows a displayed detail.
                            if(baseBean.getData()!=null){
                                getAttachedView().setData(baseBean.getData());
                                getList();
                            }
                        }else{
                            getAttachedView().toast(baseBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getAttachedView().hideLoading();
                    }
                });
    }
}
