/*
 * Carries temporary credentials, a bucket name, an expiration, a callback URL and a session key as
 * a protobuf nano message in fields 2 through 8. mergeFrom fills fields from wire bytes, while
 * computeSerializedSize and writeTo emit only non-default values in ascending field order and must
 * skip the same fields so the counted size matches the written bytes. A default value is never
 * sent, so an empty string or zero expiration on the reading side cannot be told apart from a
 * field that was absent.
 */
package app.upload;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class StsToken extends MessageNano {
    /**
     * AccessKeyId
     */
    public String accessKeyId;

    /**
     * AccessKeySecret
     */
    public String accessKeySecret;

    /**
     * SecurityToken
     */
    public String securityToken;

    /**
     * Bucket名称
     */
    public String bucketName;

    /**
     * 有效期
     */
    public long expiration;

    /**
     * 回调地址
     */
    public String callbackUrl;

    /**
     * session key
     */
    public String sessionKey;

    public StsToken() {
        accessKeyId = "";
        accessKeySecret = "";
        securityToken = "";
        bucketName = "";
        expiration = 0L;
        callbackUrl = "";
        sessionKey = "";
        // Strings start empty rather than null because the size and write methods call equals on
        // them; a field set to null later throws NullPointerException there.
        cachedSize = -1;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.accessKeyId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, this.accessKeyId);
        }
        if (!this.accessKeySecret.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, this.accessKeySecret);
        }
        if (!this.securityToken.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, this.securityToken);
        }
        if (!this.bucketName.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, this.bucketName);
        }
        // Expiration is a plain int64 varint: a positive value takes one to nine bytes, while any
        // negative value takes ten.
        if (this.expiration != 0L) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(6, this.expiration);
        }
        if (!this.callbackUrl.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, this.callbackUrl);
        }
        if (!this.sessionKey.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, this.sessionKey);
        }

        return size;
    }

    @Override
    public MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input, which ends the loop with the fields read so
                // far.
                case 0:
                    return this;
                default: {
                    // Tags with no case are skipped by the library so parsing stays in step with
                    // the stream; a false return stops parsing early.
                    if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 18: {
                    // A repeated tag overwrites the earlier value, so the last occurrence in the
                    // input wins.
                    this.accessKeyId = input.readString();
                    break;
                }
                case 26: {
                    this.accessKeySecret = input.readString();
                    break;
                }
                case 34: {
                    this.securityToken = input.readString();
                    break;
                }
                case 42: {
                    this.bucketName = input.readString();
                    break;
                }
                // 48 is field 6 with wire type 0 (varint); the string tags 18, 26, 34, 42, 58 and
                // 66 are their field numbers times eight plus two.
                case 48: {
                    this.expiration = input.readInt64();
                    break;
                }
                case 58: {
                    this.callbackUrl = input.readString();
                    break;
                }
                case 66: {
                    this.sessionKey = input.readString();
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws IOException {
        if (!this.accessKeyId.equals("")) {
            output.writeString(2, this.accessKeyId);
        }
        if (!this.accessKeySecret.equals("")) {
            output.writeString(3, this.accessKeySecret);
        }
        if (!this.securityToken.equals("")) {
            output.writeString(4, this.securityToken);
        }
        if (!this.bucketName.equals("")) {
            output.writeString(5, this.bucketName);
        }
        if (this.expiration != 0L) {
            output.writeInt64(6, this.expiration);
        }
        if (!this.callbackUrl.equals("")) {
            output.writeString(7, this.callbackUrl);
        }
        if (!this.sessionKey.equals("")) {
            output.writeString(8, this.sessionKey);
        }
        super.writeTo(output);
    }
}
