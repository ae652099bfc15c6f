package vallalio.view;

import app.mvp.BasePresenter2;

/**
 * Base for presenters that drive a VelriMexDetailsView; it adds no members.
 */
public abstract class VelriMexPresenter extends BasePresenter2<VelriMexDetailsView> {
}
