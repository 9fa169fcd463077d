/*
 * Holds one article or page record as a nano protocol buffer message and converts it to and from
 * the wire format. computeSerializedSize and writeTo walk fields 1 to 13 in the same order under
 * the same skip tests, so the size the base class caches matches the bytes written. A field left
 * at 0, empty string or false is not written at all. mergeFrom reads tags until the input ends,
 * assigns each known field and skips the rest, and drops pageType and type values outside their
 * accepted sets.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ArticleInfo extends MessageNano {
  /**
   * Shared zero-length array, created on the first call to emptyArray. The null check is repeated
   * inside the lock on InternalNano.LAZY_INIT_LOCK so two threads racing past the first check
   * still create only one array, and volatile makes the assigned array visible to threads that
   * skip the lock.
   */
  public static volatile ArticleInfo[] _emptyArray;
  public static ArticleInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ArticleInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  // 资源文件url
  public String resourceUrl;

  // 页面类型
  public int pageType;

  // 活动跳转内部链接地址
  public String address;

  // 标题
  public String name;

  // 作者
  public String author;

  // 上线时间
  public long upTime;

  // 是否需要分享
  public boolean canShare;

  // 是否需要评论
  public boolean canComment;

  // 定位id，不需要的话默认0
  public long bannerId;

  // 分享图标，如果不显示图标传空字符串
  public String shareIcon;

  // 上线id,定位互动列表唯一标识
  public long targetId;

  // 存储类型。0无。1任务。2宝箱。3钻石。
  public int type;

  // 分享描述
  public String shareDescription;

  /**
   * Sets every field to its wire default, so a fresh instance serializes to zero bytes. cachedSize
   * of -1 marks the size as not yet computed. String fields start empty rather than null because
   * both serializers call equals on them.
   */
  public ArticleInfo() {
    resourceUrl = "";
    pageType = 0;
    address = "";
    name = "";
    author = "";
    upTime = 0L;
    canShare = false;
    canComment = false;
    bannerId = 0L;
    shareIcon = "";
    targetId = 0L;
    type = 0;
    shareDescription = "";
    cachedSize = -1;
  }

  @Override
  public int computeSerializedSize() {
    // Each field adds its tag plus payload only when it differs from the default. Example: upTime
    // = 300 adds computeInt64Size(6, 300) = 1 tag byte + 2 varint bytes = 3, while any negative
    // int32 or int64 takes a 10-byte varint plus its tag.
    int size = super.computeSerializedSize();
    if (!this.resourceUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.resourceUrl);
    }
    if (this.pageType != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.pageType);
    }
    if (!this.address.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.address);
    }
    if (!this.name.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
    }
    if (!this.author.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.author);
    }
    if (this.upTime != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(6, this.upTime);
    }
    if (this.canShare != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(7, this.canShare);
    }
    if (this.canComment != false) {
      size += CodedOutputByteBufferNano.computeBoolSize(8, this.canComment);
    }
    if (this.bannerId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(9, this.bannerId);
    }
    if (!this.shareIcon.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(10, this.shareIcon);
    }
    if (this.targetId != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(11, this.targetId);
    }
    if (this.type != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, this.type);
    }
    if (!this.shareDescription.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(13, this.shareDescription);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    // Reads tag after tag until readTag returns 0 at the end of input. A tag is the field number
    // shifted left 3 bits plus the wire type: 10 is field 1 length-delimited, 16 is field 2
    // varint. A repeated field overwrites the earlier value, and fields absent from the input keep
    // what this instance already held.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          this.resourceUrl = input.readString();
          break;
        }
        case 16: {
          int temp = input.readInt32();
          // Only 0 to 5 are accepted for pageType. For any other value, continue jumps straight to
          // the next tag of the outer while loop, so the value is discarded and pageType keeps its
          // previous value; 7 leaves a fresh instance at 0.
          switch (temp) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
              this.pageType = temp;
              break;
            default:
              continue;
          }
          break;
        }
        case 26: {
          this.address = input.readString();
          break;
        }
        case 34: {
          this.name = input.readString();
          break;
        }
        case 42: {
          this.author = input.readString();
          break;
        }
        case 48: {
          this.upTime = input.readInt64();
          break;
        }
        case 56: {
          this.canShare = input.readBool();
          break;
        }
        case 64: {
          this.canComment = input.readBool();
          break;
        }
        case 72: {
          this.bannerId = input.readInt64();
          break;
        }
        case 82: {
          this.shareIcon = input.readString();
          break;
        }
        case 88: {
          this.targetId = input.readInt64();
          break;
        }
        case 96: {
          int temp = input.readInt32();
          // Same filter for type with 0 to 3 accepted; 4 or a negative number is read and ignored.
          switch (temp) {
            case 0:
            case 1:
            case 2:
            case 3:
              this.type = temp;
              break;
            default:
              continue;
          }
          break;
        }
        case 106: {
          this.shareDescription = input.readString();
          break;
        }
        default: {
          // Tags not matched above are skipped, including a known field number sent with another
          // wire type. parseUnknownField returns false on an end-group tag, which ends this
          // message's parse.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // Each skip test here must match the one in computeSerializedSize, since the output buffer is
    // sized from that count and a mismatch makes the counted and written lengths differ.
    if (!this.resourceUrl.equals("")) {
      output.writeString(1, this.resourceUrl);
    }
    if (this.pageType != 0) {
      output.writeInt32(2, this.pageType);
    }
    if (!this.address.equals("")) {
      output.writeString(3, this.address);
    }
    if (!this.name.equals("")) {
      output.writeString(4, this.name);
    }
    if (!this.author.equals("")) {
      output.writeString(5, this.author);
    }
    if (this.upTime != 0L) {
      output.writeInt64(6, this.upTime);
    }
    if (this.canShare != false) {
      output.writeBool(7, this.canShare);
    }
    if (this.canComment != false) {
      output.writeBool(8, this.canComment);
    }
    if (this.bannerId != 0L) {
      output.writeInt64(9, this.bannerId);
    }
    if (!this.shareIcon.equals("")) {
      output.writeString(10, this.shareIcon);
    }
    if (this.targetId != 0L) {
      output.writeInt64(11, this.targetId);
    }
    if (this.type != 0) {
      output.writeInt32(12, this.type);
    }
    if (!this.shareDescription.equals("")) {
      output.writeString(13, this.shareDescription);
    }
    super.writeTo(output);
  }
}
