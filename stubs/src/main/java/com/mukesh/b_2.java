package com.mukesh;

/**
 * Stand-in (library not served) for the renamed name the code also uses for
 * OnOtpCompletionListener, whose method it calls a(otp); hands onOtpCompleted on to a.
 */
public abstract class b_2 implements OnOtpCompletionListener {
    public abstract void a(String otp);

    @Override
    public void onOtpCompleted(String otp) {
        a(otp);
    }
}
