/*
 * Decodes and encodes the default-settings reply: strings, ints, a long, a bool, three nested
 * message types (one repeated) and a string-to-string map. The constructor goes through reset,
 * which restores each field to its default and clears the cached size, so an instance can be
 * reused by calling reset before mergeFrom. Each field is written only when it differs from its
 * default, and computeSerializedSize and writeTo check the same conditions in the same field
 * order. mergeFrom appends to banners, merges into existing nested messages and adds entries to
 * the map.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * 默认设置
 */
public final class SettingsRsp extends MessageNano {
    
    /** 默认头像 **/
    public String defaultAvatar = "";
    
    /** 轮播图配置 **/
    public app.proto.ArticleInfo[] banners = app.proto.ArticleInfo.emptyArray();
    
    /** 广告信息 **/
    public app.proto.PageInfo advertisingInfo = null;
    
    /** 游戏tab更新时间 **/
    public int gameTabVerTs = 0;
    
    /** 是否显示启动页 **/
    public boolean isShowStart = false;
    
    /** 隐藏开关 **/
    public app.proto.ViewHideSettings hideInfo = null;
    
    /** 通用设置最新版本 **/
    public long generalSettingVer = 0L;
    
    /** 通用设置 **/
    public Map<String, String> generalSettings = null;
    
    /** 游戏时长限制 **/
    public int playTimeLimit = 0;
    
    public SettingsRsp() {
        reset();
    }
    
    public SettingsRsp reset() {
        defaultAvatar = "";
        banners = app.proto.ArticleInfo.emptyArray();
        advertisingInfo = null;
        gameTabVerTs = 0;
        isShowStart = false;
        hideInfo = null;
        generalSettingVer = 0L;
        generalSettings = null;
        playTimeLimit = 0;
        // Clearing the cached size matters because the fields just changed; a stale value would
        // misreport the serialized length.
        cachedSize = -1;
        return this;
    }
    
    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!defaultAvatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, defaultAvatar);
        }
        if (banners != null && banners.length > 0) {
            for (int i = 0; i < banners.length; i++) {
                app.proto.ArticleInfo element = banners[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (advertisingInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, advertisingInfo);
        }
        if (gameTabVerTs != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, gameTabVerTs);
        }
        // isShowStart is written only when true, since false is its default.
        if (isShowStart != false) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, isShowStart);
        }
        if (hideInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, hideInfo);
        }
        if (generalSettingVer != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, generalSettingVer);
        }
        if (generalSettings != null) {
            // The arguments are field number 8 and key and value types 9, the protocol buffer type
            // number for string; each entry counts as one length-delimited record.
            size += InternalNano.computeMapFieldSize(generalSettings, 8, 9, 9);
        }
        if (playTimeLimit != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, playTimeLimit);
        }
        return size;
    }
    
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // The map factory is fetched once per merge and used for every map entry read below.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return this;
            default: {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
                break;
            }
            case 10: {
                defaultAvatar = input.readString();
                break;
            }
            case 18: {
                // Uses the same append scheme as the other repeated message fields. The run of
                // tag-18 records is counted, the old banners are copied to the front, and each new
                // record is parsed into a fresh ArticleInfo, with the tag after every element but
                // the last consumed inside the loop.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                int i = banners == null ? 0 : banners.length;
                app.proto.ArticleInfo[] newArray = new app.proto.ArticleInfo[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(banners, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new app.proto.ArticleInfo();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[i] = new app.proto.ArticleInfo();
                input.readMessage(newArray[i]);
                banners = newArray;
                break;
            }
            case 26: {
                // A repeated field 3 is merged into the object already held instead of replacing
                // it; hideInfo below is handled the same way.
                if (advertisingInfo == null) {
                    advertisingInfo = new app.proto.PageInfo();
                }
                input.readMessage(advertisingInfo);
                break;
            }
            case 32: {
                gameTabVerTs = input.readInt32();
                break;
            }
            case 40: {
                isShowStart = input.readBool();
                break;
            }
            case 50: {
                if (hideInfo == null) {
                    hideInfo = new app.proto.ViewHideSettings();
                }
                input.readMessage(hideInfo);
                break;
            }
            case 56: {
                generalSettingVer = input.readInt64();
                break;
            }
            case 66: {
                // Reads one map entry whose string key and value are tagged 10 and 18 inside the
                // entry. The returned map is stored back because the library may have created it,
                // since generalSettings starts null; a repeated key takes the later value.
                generalSettings = InternalNano.mergeMapEntry(input, generalSettings, mapFactory, 9, 9, null, 10, 18);
                break;
            }
            case 72: {
                playTimeLimit = input.readInt32();
                break;
            }
            }
        }
    }
    
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!defaultAvatar.equals("")) {
            output.writeString(1, defaultAvatar);
        }
        if (banners != null && banners.length > 0) {
            for (int i = 0; i < banners.length; i++) {
                app.proto.ArticleInfo element = banners[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (advertisingInfo != null) {
            output.writeMessage(3, advertisingInfo);
        }
        if (gameTabVerTs != 0) {
            output.writeInt32(4, gameTabVerTs);
        }
        if (isShowStart != false) {
            output.writeBool(5, isShowStart);
        }
        if (hideInfo != null) {
            output.writeMessage(6, hideInfo);
        }
        if (generalSettingVer != 0L) {
            output.writeInt64(7, generalSettingVer);
        }
        if (generalSettings != null) {
            // Writes one entry record per map pair under field 8, after the long field 7 and
            // before playTimeLimit, in the same order as computeSerializedSize.
            InternalNano.serializeMapField(output, generalSettings, 8, 9, 9);
        }
        if (playTimeLimit != 0) {
            output.writeInt32(9, playTimeLimit);
        }
        super.writeTo(output);
    }
}
