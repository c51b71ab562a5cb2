/*
 * Robolectric tests that reach the contact form as a user would: start the dashboard, click its
 * contact button and take the activity that click launched. One test fills in every field and
 * expects a "Sent" toast. The other sends forms that fail one check after another, expecting the
 * matching field error each time and no send started.
 */
package com.zenteza.newsongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ContactTest extends DeviceTest {

    /**
     * next returns the contactus activity that the click started from the dashboard.
     */
    private static contactus openForm() {
        Dashboard dashboard = startDashboard();
        dashboard.contactUsButton.performClick();
        return next(dashboard, contactus.class);
    }

    @Test
    public void filledFormIsSent() throws Exception {
        contactus form = openForm();
        form.nameField.setText("Asha");
        form.emailField.setText("asha@example.com");
        form.messageField.setText("Please add more songs");
        form.sendButton.performClick();
        // waitFor polls until the send button turns disabled, which the test takes as the end of
        // the send.
        waitFor(() -> !form.sendButton.isEnabled());
        assertEquals("Sent", ShadowToast.getTextOfLatestToast());
        assertFalse(form.progressDialog.isShowing());
        assertEquals("Asha", form.nameText);
        assertEquals("Please add more songs", form.messageText);
    }

    @Test
    public void incompleteFormIsRefused() {
        contactus form = openForm();
        // With every field empty, only the name error is checked. Each later step fixes one field
        // so that the next check is reached.
        form.sendButton.performClick();
        assertEquals("Name Is Required", form.nameField.getError().toString());

        form.nameField.setText("Asha");
        // "asha@example" has no dot part after the @, so the e-mail pattern rejects it.
        form.emailField.setText("asha@example");
        form.sendButton.performClick();
        assertEquals("Enter Email Or Correct Email", form.emailField.getError().toString());

        form.emailField.setText("asha@example.com");
        form.sendButton.performClick();
        assertEquals("Message Is Required", form.messageField.getError().toString());

        // No dialog and a still-enabled button show that none of the refused forms started a send.
        assertNull(form.progressDialog);
        assertTrue(form.sendButton.isEnabled());
    }
}
