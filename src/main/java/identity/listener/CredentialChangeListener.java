package identity.listener;

import com.zalnolia.talrarix.model.common.ValideModel;

/**
 * Host of the identity check that shows the member's credential number as soon as it is known.
 */
public interface CredentialChangeListener {
    void onCredentialChanged(String credential, ValideModel model);
}
