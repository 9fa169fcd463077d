/*
 * Luban rename callback that ignores the source name and returns pic, then the timestamp held in
 * the shared ObjectRef, then .jpg.
 */
package app.common.util;

import app.text.StringUtils;
import kotlin.jvm.internal.Ref.ObjectRef;
import top.zibin.luban.OnRenameListener;

public final class PicFileNamer implements OnRenameListener {
    public final ObjectRef ref;

    public PicFileNamer(ObjectRef ref) {
        this.ref = ref;
    }

    @Override
    public String rename(String imageFile) {
        return StringUtils.format(new Object[]{((String) this.ref.element)}, 1, "pic%s.jpg", "java.lang.String.format(format, *args)");
    }
}
