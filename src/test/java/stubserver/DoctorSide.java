// Tests only: what a payment and the doctor's side do to an inquiry order, which the stand-in server never does
// (its payment stand-ins answer unpaid). It reaches the in-process server's state directly.
package stubserver;

public final class DoctorSide {
    private DoctorSide() {}

    /** Sets an inquiry order's status: 2 paid and waiting, 3 taken by the doctor, 6 in consultation, 7 finished. */
    public static void setStatus(StubServer s, String orderId, int status) {
        synchronized (s.db) {
            com.google.gson.JsonObject o = s.db.need("inquiryOrders", orderId);
            o.addProperty("status", status);
            if (!o.has("paymentTime")) o.addProperty("paymentTime", String.valueOf(System.currentTimeMillis()));
        }
    }
}
