/*
 * Plain data holder for one contact. It has two constructors that differ only in their sixth
 * argument: a relation string or a list of labels. The first leaves labels null and the second
 * leaves relation null. Because both overloads take a reference type in that position, passing a
 * bare null literal there is ambiguous and will not compile without a cast.
 */
package o;

import java.util.List;

import org.json.JSONArray;

public final class EmergencyContact {
    String id;
    boolean active;
    boolean verified;
    String phone;
    String email;
    private String relation;
    /**
     * Stays null unless the list-taking constructor is used.
     */
    private List<String> labels = null;

    String address;
    String photo;

    JSONArray tags;
    String note;
    String extra;

    public EmergencyContact (
            String id,
            boolean active,
            boolean verified,
            String phone,
            String email,
            String relation,
            String address,
            JSONArray tags,
            String photo,
            String note,
            String extra
    ) {
        this.id = id;
        this.active = active;
        this.verified = verified;
        this.phone = phone;
        this.email = email;
        this.relation = relation;
        this.address = address;
        this.photo = photo;
        this.tags = tags;
        this.note = note;
        this.extra = extra;
    }

    public EmergencyContact (
            String id,
            boolean active,
            boolean verified,
            String phone,
            String email,
            List<String> labels,
            String address,
            JSONArray tags,
            String photo,
            String note,
            String extra
    ) {
        this.id = id;
        this.active = active;
        this.verified = verified;
        this.phone = phone;
        this.email = email;
        this.photo = photo;
        this.labels = labels;
        this.address = address;
        this.tags = tags;
        this.note = note;
        this.extra = extra;
    }
}
