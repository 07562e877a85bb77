/*
 * Holds one feedback form's values; each field has its own setter, and this class reads none of
 * them back.
 */
package calvetra.app_models.request_;

/**
 * Filled through its setters by FeedbackActivity.
 */
public class FeedbackRequestModel {
    /**
     * The string fields stay null until their setter runs.
     */
    private String name;
    private String email;
    private String contact;
    private String country_code;
    private String feedback;
    /**
     * Stays 0 until setRating is called.
     */
    private int rating;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
