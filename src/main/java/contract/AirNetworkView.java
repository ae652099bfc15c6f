package contract;

import java.util.List;

import app.mvp.CommonView;

/**
 * 机上网络服务页
 */
public interface AirNetworkView extends CommonView {

    /**
     * 服务介绍图片，altImageUrls 为另一组（为空时与 imageUrls 相同）
     */
    void showImageUrls(List<String> imageUrls, List<String> altImageUrls);
}
