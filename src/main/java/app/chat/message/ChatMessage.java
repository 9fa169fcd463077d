/*
 * Converts one V2TIMMessage into a list entry holding sender, avatar, nickname, timestamp, send
 * state and content, all filled in a single constructor pass. The sender id comes from the
 * logged-in session for your own messages and from the SDK otherwise. Content depends on the
 * element type: 1 copies text, 2 parses a custom JSON payload, and 3 resolves an image to a local
 * file. Image entries can complete later: when the SDK has no local path, the image is downloaded
 * into the cache directory. The download callback then sets localPath and posts an
 * ImageDownloadEvent.
 */
package app.chat.message;

import app.service.ServiceLocator;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miremex.notice.ui.chat.detail.OfficialMsgImage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

import app.common.util.CacheUtil;
import app.core.CoreUtils;
import app.event.ImageDownloadEvent;
import app.logging.Logger;
import app.user.UserInfo;
import app.user.UserService;
import app.user.session.UserSession;
import app.util.JsonUtil;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Builds a list entry from an IM message. Ordering is by timestamp only, and equal timestamps
 * compare as 0.
 */
public final class ChatMessage implements MultiItemEntity, Comparable<ChatMessage>, Serializable {
    public String avatarUrl;
    /**
     * Parsed custom JSON payload. It stays null for non-custom messages and when parsing throws
     * before assignment, and it becomes an empty map when the parser returns null.
     */
    public Map<String, ? extends Object> customData;
    /**
     * Adapter view type supplied by the caller, independent of contentType.
     */
    public final int itemType;
    /**
     * Custom payload's msgType value passed through String.valueOf, so a missing key reads as the
     * string "null".
     */
    public String msgType;
    /**
     * Image file path. It is empty until known and can be set by the download callback after the
     * constructor has returned.
     */
    public String localPath;
    public String nickName;
    public String senderId;
    /**
     * True only when the SDK status equals SendSucc's status value.
     */
    public boolean sent;
    public String text;
    public long timestamp;
    /**
     * Set to 1 for text, 2 for image and 5 for custom; any other element type leaves it at 0.
     */
    public int contentType;
    /**
     * Set only for custom messages whose msgType is "image", parsed from the payload's data value.
     */
    public OfficialMsgImage imageData;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public ChatMessage(int itemType, V2TIMMessage v2TIMMessage) {
        String senderId;
        boolean sent;
        // Defaults keep every string field non-null, whichever branch below runs.
        this.text = "";
        this.senderId = "";
        this.avatarUrl = "";
        this.nickName = "";
        this.localPath = "";
        this.msgType = "";
        this.itemType = itemType;
        v2TIMMessage.getMsgID();
        // Your own messages use the session user's id, or "0" when there is no session or user; a
        // user id of 42 gives "42". Other messages use the SDK user id, with null turned into an
        // empty string.
        if (v2TIMMessage.isSelf()) {
            UserService userService = ServiceLocator.getService(UserService.class);
            UserSession userSession = userService.getUserSession();
            UserInfo user;
            senderId = String.valueOf((userSession == null || (user = userSession.getSessionUser()) == null) ? 0L : user.getId());
        } else {
            String userID = v2TIMMessage.getUserID();
            if (userID == null) {
                userID = "";
            }
            senderId = userID;
        }
        this.senderId = senderId;
        String faceUrl = v2TIMMessage.getFaceUrl();
        if (faceUrl == null) {
            faceUrl = "";
        }
        this.avatarUrl = faceUrl;
        String nickName = v2TIMMessage.getNickName();
        if (nickName == null) {
            nickName = "";
        }
        this.nickName = nickName;
        this.timestamp = v2TIMMessage.getTimestamp();
        if (v2TIMMessage.getStatus() == TIMMessageStatus.SendSucc.getStatus()) {
            sent = true;
        } else {
            sent = false;
        }
        this.sent = sent;
        // Dispatch on element type: 1 is text, 2 is custom, 3 is image, and any other type keeps
        // the defaults.
        int elemType = v2TIMMessage.getElemType();
        if (elemType != 1) {
            if (elemType == 2) {
                // Set before parsing, so a custom message keeps type 5 even if its JSON cannot be
                // read.
                this.contentType = 5;
                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                Intrinsics.checkExpressionValueIsNotNull(customElem, "obj.customElem");
                byte[] data = customElem.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "obj.customElem.data");
                // The custom payload bytes are decoded as UTF-8 JSON.
                String json = new String(data, Charsets.UTF_8);
                try {
                    Map parseMap = JsonUtil.parseMap(json, String.class, Object.class);
                    if (parseMap == null) {
                        parseMap = MapsKt.emptyMap();
                    }
                    this.customData = parseMap;
                    this.msgType = String.valueOf(parseMap.get("msgType"));
                    // The data value is turned back into a string with String.valueOf and parsed a
                    // second time as OfficialMsgImage.
                    if (Intrinsics.areEqual(this.msgType, "image")) {
                        Map<String, ? extends Object> map = this.customData;
                        if (map != null) {
                            this.imageData = JsonUtil.fromJson(String.valueOf(map.get("data")), OfficialMsgImage.class);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only printed; fields assigned before the failure keep
                    // their values.
                    e.printStackTrace();
                }
            } else if (elemType == 3) {
                try {
                    V2TIMImageElem imageElem = v2TIMMessage.getImageElem();
                    Intrinsics.checkExpressionValueIsNotNull(imageElem, "obj.imageElem");
                    // An empty SDK path means there is no local copy, so each listed image of type
                    // 1 is looked up in the cache directory by UUID. For example, UUID abc maps to
                    // pic-abc.jpg.
                    if (TextUtils.isEmpty(imageElem.getPath())) {
                        V2TIMImageElem listedImageElem = v2TIMMessage.getImageElem();
                        Intrinsics.checkExpressionValueIsNotNull(listedImageElem, "obj.imageElem");
                        Iterator<V2TIMImageElem.V2TIMImage> it = listedImageElem.getImageList().iterator();
                        while (it.hasNext()) {
                            V2TIMImageElem.V2TIMImage image = it.next();
                            Intrinsics.checkExpressionValueIsNotNull(image, "v2TIMImage");
                            String uuid = image.getUUID();
                            // Images of any other type in the list are skipped.
                            if (image.getType() == 1) {
                                File cacheDir = CacheUtil.getGameDir();
                                File file = new File(cacheDir, "pic-" + uuid + ".jpg");
                                // The file is created before the download starts and removed if
                                // the download fails, so an existing file is taken as cached.
                                if (!file.exists()) {
                                    file.createNewFile();
                                    // The download is asynchronous, so code reading this entry
                                    // right after construction can still see an empty localPath.
                                    image.downloadImage(file.getAbsolutePath(), new V2TIMDownloadCallback() {
                                        @Override
                                        public void onError(int code, String desc) {
                                            // Deleting the placeholder makes the next entry built
                                            // for this UUID download again instead of reusing an
                                            // empty file.
                                            file.delete();
                                            if (desc == null) {
                                                Intrinsics.checkNotNullParameter(desc, "desc");
                                                throw null;
                                            }
                                            Logger.error("imsdk", "图片下载失败");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            String downloadedPath = file.getAbsolutePath();
                                            Intrinsics.checkExpressionValueIsNotNull(downloadedPath, "file.absolutePath");
                                            // Updates the already-built entry, then posts
                                            // ImageDownloadEvent so listeners learn the path is
                                            // available.
                                            ChatMessage.this.localPath = downloadedPath;
                                            Logger.error("imsdk", "图片下载成功");
                                            CoreUtils.post(new ImageDownloadEvent());
                                        }

                                        @Override
                                        public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                                        }
                                    });
                                } else {
                                    String absolutePath = file.getAbsolutePath();
                                    Intrinsics.checkExpressionValueIsNotNull(absolutePath, "file.absolutePath");
                                    // A file already in the cache is used at once, with no
                                    // download and no event.
                                    this.localPath = absolutePath;
                                }
                            }
                        }
                    } else {
                        // When the SDK already has a local path, it is used directly.
                        V2TIMImageElem pathImageElem = v2TIMMessage.getImageElem();
                        Intrinsics.checkExpressionValueIsNotNull(pathImageElem, "obj.imageElem");
                        String path = pathImageElem.getPath();
                        Intrinsics.checkExpressionValueIsNotNull(path, "obj.imageElem.path");
                        this.localPath = path;
                    }
                } catch (IOException e) {
                    // An IOException, such as one from createNewFile, leaves the constructor
                    // undeclared, and no entry is produced.
                    throw sneakyThrow(e);
                }
                // Reached only after the image path handling completes without an escaping
                // exception.
                this.contentType = 2;
            }
        } else {
            // Text messages copy the element text; a null element or null text throws.
            V2TIMTextElem textElem = v2TIMMessage.getTextElem();
            Intrinsics.checkExpressionValueIsNotNull(textElem, "obj.textElem");
            String text = textElem.getText();
            Intrinsics.checkExpressionValueIsNotNull(text, "obj.textElem.text");
            this.text = text;
            this.contentType = 1;
        }
    }

    @Override
    public int compareTo(ChatMessage chatMessage) {
        // A null argument throws instead of comparing.
        Intrinsics.checkParameterIsNotNull(chatMessage, "other");
        // Returns 0 for equal timestamps, so this ordering does not match equals.
        return Long.compare(this.timestamp, chatMessage.timestamp);
    }

    // Rethrows a checked exception without declaring it on the constructor
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw at the call site.
        throw (T) thrown;
    }
}
