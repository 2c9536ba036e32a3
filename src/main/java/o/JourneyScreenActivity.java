/*
 * Shows a static page of membership criteria, application, recruitment, duties, rights and
 * benefits for a neighbourhood watch initiative. onCreate first applies the saved language, then
 * inflates the layout and hides the action bar. It then wires the close icon to end the screen and
 * loads a fixed HTML string into the WebView. No state is shared with other screens beyond the
 * "language" preference it reads.
 */
package o;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

/**
 * Full-screen activity whose only job is to show the initiative's membership details from an HTML
 * string built into the code, with no network call.
 */
public class JourneyScreenActivity
        extends BaseCompatActivity
{
    /**
     * Close icon in the layout; the field is kept but only used here to attach its click handler.
     */
    private ImageView closeButton;

    /**
     * Sets up the screen, then loads the page through loadDataWithBaseURL with no base URL, MIME
     * type "text/html" and UTF-8 encoding. The HTML goes in as the argument to String.format(" %s
     * ", ...), so any percent sign inside it is not read as a format code. The result is only
     * wrapped in one space on each side; for example an argument of "<h2>" would become " <h2> ".
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The superclass setup must run before any view or resource call on this activity.
        super.onCreate(savedInstanceState);
        // The locale is set before setContentView so that the inflated layout picks up strings in
        // the chosen language. When no "language" preference has been saved, "en" is used.
        MainApplication.setLocale(this, PreferenceManager.getDefaultSharedPreferences(this).getString("language", "en"));
        // Inflates the layout that holds both the close icon and the WebView, so the findViewById
        // calls below only work after this line.
        setContentView(ixvavik.adpmb.com.weareallpolice.R.layout.activity_journey_screen);
        // Hides the bar because the layout supplies its own close control.
        getCompatActionBar().hide();
        // Looks up the close icon; it must exist in this layout, or the setOnClickListener call on
        // the next line would fail.
        this.closeButton = ((ImageView)findViewById(ixvavik.adpmb.com.weareallpolice.R.id.iconpopclose));
        // Tapping the icon is the on-screen way to leave; the system back button also still works.
        this.closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                // Ends this activity so the previous screen on the back stack is shown again;
                // nothing is saved or returned to the caller.
                finish();
            }
        });
        ((WebView)findViewById(ixvavik.adpmb.com.weareallpolice.R.id.webView1)).loadDataWithBaseURL(null, String.format(" %s ", new Object[] { "<h2><font size=\"4\" color=\"#c3a95e\">Participation Criteria</font></h2>\n<ul>\n<li><span><font size=\"2\">Should have a passion for community service.</font></span></li>\n<li><span><font size=\"2\">Participation must not be used to fulfill your own personal interests.</font></span></li>\n<li><span><font size=\"2\">Minimum age: 18 years.</font></span></li>\n<li><span><font size=\"2\">Must be an individual that displays good conduct.</font></span></li>\n<li><span><font size=\"2\">Must be physically fit.</font></span></li>\n<li><span><font size=\"2\">Should receive approval from Northgate Constabulary before joining the initiative.</font></span></li>\n<li><span><font size=\"2\">Must be able to fulfill the minimum requirements of the membership responsabilities.</font></span></li>\n<li><span><font size=\"2\">Should maintain the confidentiality of the information they are exposed to.</font></span></li>\n</ul>\n\n<h2><font size=\"4\" color=\"#c3a95e\">Application for Neighbourhood Watch Circle Membership </font></h2>\n<p><font size=\"2\">Please click on the following link and complete the <a href=\"form.php\">form</a></font></p>\n\n<h2><font size=\"4\" color=\"#c3a95e\">Membership Registration Options </font></h2>\n<ul>\n<li><span><font size=\"2\">Official website </font></span></li>\n<li><span><font size=\"2\">Smart app</font></span></li>\n<li><span><font size=\"2\">Official social media accounts</font></span></li>\n<li><span><font size=\"2\">Toll free number: 8005550</font></span></li>\n</ul>\n\n<h2><font size=\"4\" color=\"#c3a95e\">Recruitment Process</font></h2>\n<ul>\n<li><span><font size=\"2\">Applicants register using one of the relevant channels</font></span></li>\n<li><span><font size=\"2\">Successful applicants are selected following a detailed evaluation by the dedicated committee</font></span></li>\n<li><span><font size=\"2\">A preparatory briefing meeting is held for all newly admitted members</font></span></li>\n<li><span><font size=\"2\">New members undertake a number training courses to prepare them for their role</font></span></li>\n<li><span><font size=\"2\">Those members showing outstanding credentials will be chosen for Neighbourhood Watch Circle</font></span></li>\n</ul>\n\n<h2><font size=\"4\" color=\"#c3a95e\">Members Assignments</font></h2>\n<p><font size=\"2\">Neighbourhood Watch Circle will enable individuals from a variety of backgrounds and nationalities that fit the selection criteria to further enhance security and safety in the emirate. Tasks include but are not limited to:</font></p>\n<ul>\n<li><span><font size=\"2\">Providing a crucial link between Northgate Constabulary and the general public society in terms of effective community communication and maintaining security.</font></span></li>\n<li><span><font size=\"2\">Helping accident victims and administering first aid assistance when required.</font></span></li>\n<li><span><font size=\"2\">Resolving any minor problems that arise between neighbours or members of society before they escalate, such as quarrels or differences of opinion.</font></span></li>\n<li><span><font size=\"2\">Assisting with solving community problems.</font></span></li>\n<li><span><font size=\"2\">Directing traffic in the event of a traffic signal failure or malfunction.</font></span></li>\n<li><span><font size=\"2\">Assisting the elderly and people with disabilities.</font></span></li>\n<li><span><font size=\"2\">Working with residents to develop and enhance security in their neighbourhood.</font></span></li>\n<li><span><font size=\"2\">Working with front-line police when required.</font></span></li>\n<li><span><font size=\"2\">Submitting proposals that will assist the evolution of the police force’s approach to its work.</font></span></li>\n<li><span><font size=\"2\">Ensuring their capabilities and talent meet the demands of the work.</font></span></li>\n</ul>\n\n<h2><font size=\"4\" color=\"#c3a95e\">Members Rights</font></h2>\n<ul>\n<li><span><font size=\"2\">Access to the appropriate training to equip all team members with the necessary skills to carry out the role entrusted to them to the best of their ability.</font></span></li>\n<li><span><font size=\"2\">A Neighbourhood Watch Circle initiative badge to show their allegiance to the communities they serve and pride they have in their role.</font></span></li>\n<li><span><font size=\"2\">Direct communication between front-line police officers and team members on a daily basis.</font></span></li>\n<li><span><font size=\"2\">The ability to honor distinguished team members and provide moral support.</font></span></li>\n</ul>\n\n<h2><font size=\"4\" color=\"#c3a95e\">Members responsibilities</font></h2>\n<ul>\n<li><span><font size=\"2\">Duty of confidentiality in all work, tasks or disputes.</font> </span></li>\n<li><span><font size=\"2\">Unconditional commitment to adhering to laws of public morality and ethical standards whether on duty or not. </font></span></li>\n<li><span><font size=\"2\">Ensuring all tasks assigned are completed regardless of the circumstances, except in the case of a direct threat to themselves or other team members. </font></span></li>\n<li><span><font size=\"2\">Commitment to obeying all training received, in addition to the guidance and advice of Northgate Constabulary officers.</font> </span></li>\n<li><span><font size=\"2\">Dedicated to solving problems before they escalate and endeavouring to resolve a dispute before it requires direct intervention by front-line police officers.</font> </span></li>\n<li><span><font size=\"2\">Work on changing the behaviours and perceptions of individuals in the community that could potentially prevent a crime from happening in the future. </font></span></li>\n<li><span><font size=\"2\">Notify the police authorities in the event of a change of address, telephone number or other personal details.  </font> </span></li>\n<li><span><font size=\"2\">Never make a statement to the media or publish an article about the role on social media except with the written consent of the police authorities.</font> </span></li>\n<li><span><font size=\"2\">Under no circumstances should any team member use their position for tasks outside the scope of the work assigned to them as part of Neighbourhood Watch Circle. </font></span></li>\n</ul>\n\n<h2><font size=\"4\" color=\"#c3a95e\">Additional Membership Benefits</font></h2>\n<p><font size=\"2\">Members enjoy additional personal and professional benefits by being part of this new initiative, including:</font></p>\n<ul>\n<li><span><font size=\"2\">Coverage in the local, regional and international media for the impact Neighbourhood Watch Circle will make to Abu Dhabi, the UAE and community based-policing around the world.</font></span></li>\n<li><span><font size=\"2\">Acknowledgement and accolades from the leadership team of Northgate Constabulary for remarkable contributions, achievements or team work.</font></span></li>\n</ul> " }), "text/html", "utf-8", null);
    }
}
