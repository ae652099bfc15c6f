package app.renlebex;

import app.mvp.BasePresenter2;

public abstract class MileageRenlebexPresenter extends BasePresenter2<MileageRenlebexView> {

    /**
     * Presenter for MileageRenlebexView; subclasses do the loading.
     */
    public abstract void loadPrefailures();
}
