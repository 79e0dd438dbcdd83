/*
 * Represents a named tab with a long id; name is required and id may be any long.
 */
package com.torbelor.model.template.model;

abstract class $AutoValue_TemplateTab extends TemplateTab {

    private final String name;
    private final long id;

    $AutoValue_TemplateTab(
            String name,
            long id) {
        // Rejecting null here lets equals and hashCode call name.equals and name.hashCode without
        // a guard.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.id = id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public String toString() {
        return "TemplateTab{"
                + "name=" + name + ", "
                + "id=" + id
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TemplateTab) {
            TemplateTab that = (TemplateTab) o;
            return (this.name.equals(that.name()))
                    && (this.id == that.id());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        // Folds the 64-bit id as high half XOR low half. For id = -1 that gives
        // 0xFFFFFFFF00000000, whose low 32 bits are 0.
        h ^= (this.id >>> 32) ^ this.id;
        return h;
    }

}
