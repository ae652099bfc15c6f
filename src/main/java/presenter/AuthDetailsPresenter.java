package presenter;

import app.common2.CommonPresenter2;

/**
 * The enterprise authentication details screen sends its one request itself, so this adds
 * nothing to CommonPresenter2.
 */
public class AuthDetailsPresenter extends CommonPresenter2 {
}
