/*
 * Process-wide cache of special-service info models, created lazily with double-checked locking.
 * The list is filled by one of three writers: from ready info models, from travel models converted
 * one by one, or by setting a register number on its first entry. Until one of them runs the list
 * is null, so getServiceInfos can return null. Each writer creates the list first, and
 * getServiceInfos hands out that same list, so callers see later writes.
 */
package app.user;

import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceTravelModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialServiceCache {

    private static SpecialServiceCache instance;

    public static SpecialServiceCache getInstance() {
        if (instance == null) {
            synchronized (SpecialServiceCache.class) {
                if (instance == null) {
                    instance = new SpecialServiceCache();
                }
            }
        }
        return instance;
    }

    private List<SpecialServiceInfoModel> serviceInfos;

    public List<SpecialServiceInfoModel> getServiceInfos() {
        return serviceInfos;
    }

    public void replaceServiceInfos(List<SpecialServiceInfoModel> list) {
        if (serviceInfos == null) {
            serviceInfos = new ArrayList<>();
        }
        serviceInfos.clear();
        serviceInfos.addAll(list);
    }

    public void updateFromTravelModels(List<SpecialServiceTravelModel> list) {
        if (serviceInfos == null) {
            serviceInfos = new ArrayList<>();
        }
        serviceInfos.clear();
        // Order is kept: the i-th travel model becomes the i-th info model.
        for (int i = 0; i < list.size(); i++) {
            SpecialServiceInfoModel model = SpecialServiceInfoModel.convertSpecialTravelModel(list.get(i));
            serviceInfos.add(model);
        }
    }

    public void setRegisterNumber(String registerNumber) {
        if (serviceInfos == null) {
            serviceInfos = new ArrayList<>();
        }
        // An empty list gets one blank model so index 0 exists; otherwise only the first entry's
        // number changes.
        if (serviceInfos.size() == 0) {
            SpecialServiceInfoModel newModel = new SpecialServiceInfoModel<>();
            serviceInfos.add(newModel);
        }
        serviceInfos.get(0).registerNumber = registerNumber;
    }
}
