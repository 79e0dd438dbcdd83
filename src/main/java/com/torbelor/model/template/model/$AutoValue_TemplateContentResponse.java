/*
 * Represents a reply that carries at most one Template alongside rt, last_id, message and
 * error_code. Every reference value, the Template included, may be null, and equals and hashCode
 * guard each one.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_TemplateContentResponse extends TemplateContentResponse {

    private final boolean rt;
    private final Long lastId;
    private final String message;
    private final int errorCode;
    private final Template template;

    /**
     * Arguments are stored as given, so a response with no template is valid and template() then
     * returns null.
     */
    $AutoValue_TemplateContentResponse(
            boolean rt,
            @Nullable Long lastId,
            @Nullable String message,
            int errorCode,
            @Nullable Template template) {
        this.rt = rt;
        this.lastId = lastId;
        this.message = message;
        this.errorCode = errorCode;
        this.template = template;
    }

    @Override
    public boolean getRt() {
        return rt;
    }

    @SerializedName("last_id")
    @Nullable
    @Override
    public Long getLastId() {
        return lastId;
    }

    @Nullable
    @Override
    public String message() {
        return message;
    }

    @SerializedName("error_code")
    @Override
    public int getErrorCode() {
        return errorCode;
    }

    @Nullable
    @Override
    public Template template() {
        return template;
    }

    @Override
    public String toString() {
        return "TemplateContentResponse{"
                + "rt=" + rt + ", "
                + "lastId=" + lastId + ", "
                + "message=" + message + ", "
                + "errorCode=" + errorCode + ", "
                + "template=" + template
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TemplateContentResponse) {
            TemplateContentResponse that = (TemplateContentResponse) o;
            // With the null-aware form, a missing template on both sides counts as equal;
            // otherwise Template.equals decides.
            return (this.rt == that.getRt())
                    && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
                    && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
                    && (this.errorCode == that.getErrorCode())
                    && ((this.template == null) ? (that.template() == null) : this.template.equals(that.template()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next value. With every reference
        // null and rt false, only 1237 and errorCode affect the result.
        int h = 1;
        h *= 1000003;
        h ^= rt ? 1231 : 1237;
        h *= 1000003;
        h ^= (lastId == null) ? 0 : this.lastId.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= this.errorCode;
        h *= 1000003;
        h ^= (template == null) ? 0 : this.template.hashCode();
        return h;
    }

}
