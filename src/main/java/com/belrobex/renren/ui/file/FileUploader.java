package com.belrobex.renren.ui.file;

import com.belrobex.renren.bean.BaseRespBean;
import com.belrobex.renren.net.RetrofitFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads one picture or video as a multipart "file" part.
 */
public class FileUploader {

    /**
     * type 1 is a picture; any other type is a video.
     */
    public static Observable<BaseRespBean> addUploadFilesType(File file, String fileName, int type) {
        MediaType mediaType = MediaType.parse(type == 1 ? "image/*" : "video/*");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName, RequestBody.create(mediaType, file));
        return RetrofitFactory.getInstance().systemAPI().uploadUserPic(Collections.singletonList(part));
    }
}
