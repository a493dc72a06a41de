// Stand-in for cn.jpush.android.api.JPushMessage (JPush, not served): the result of an alias or tag operation.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Carries alias, tags, sequence and error code; the empty constructor leaves them null or zero.
 */
public class JPushMessage {
    private String alias;
    private Set<String> tags;
    private int sequence;
    private int errorCode;

    public JPushMessage() {
    }

    public JPushMessage(String alias, Set<String> tags, int sequence, int errorCode) {
        this.alias = alias;
        this.tags = tags;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", sequence=" + sequence + ", errorCode=" + errorCode + '}';
    }
}
