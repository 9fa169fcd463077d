package advertise.popup;

import com.framework.core.base.util.ServiceLocator;

import f.a.b0_2;

public final class AdRequests {

    /**
     * Created once when the class loads, before the instance below.
     */
    public static b0_2 subject;

    public static final AdRequests instance = new AdRequests();

    static{
        subject = ServiceLocator.createScope();
    }

    /**
     * Outcomes of a popup ad click. onProgress carries a target id, not a progress amount.
     */
    public interface ResourceCallback {
        void onSuccess(String url, String path);

        void onError(String message);

        void onProgress(long targetId);

        void onCancel();
    }
}
