/*
 * The backend stand-in's invoices (see Backend): the user's invoice titles (list, add, edit,
 * delete), the tickets of the user's orders that can be invoiced (the itinerary list), an invoice
 * request for them, recorded and listed in the invoice history, and an invoice looked up by ticket number
 * (and, from a trip's detail, whether its ticket may still have one). The tickets are those
 * Orders.tickets gives (its orders not cancelled: billing here never pays). All in memory, per
 * user. It issues no PDF: the success answer's PDF_URL is empty.
 *
 * A mailed itinerary receipt (ACMemberInfo addMailItinerary) names tickets of the user's orders
 * that have no invoice or receipt yet, and a mailing address; it waits to be posted (no courier number yet), is listed
 * in the invoice history, shows its detail (getMailItineraryHisDetaile) and may be cancelled
 * (delMailItinerary) until then; a trip's detail asks for it by its ticket (tripItinerary).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Invoices {

    /** Flight tickets' invoice code (InvoiceHelper: "0501" is a ticket order). */
    private static final String TICKET = "0501";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final Map<String, List<JSONObject>> TITLES = new ConcurrentHashMap<>();
    private static final Map<String, List<JSONObject>> HISTORY = new ConcurrentHashMap<>();
    /** Per user: the mailed itinerary receipts, as their detail lists each order (ItineraryListModel). */
    private static final Map<String, List<JSONObject>> MAILINGS = new ConcurrentHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong();

    private Invoices() {
    }

    static void register() {
        Backend.register("ACActivity", "selectElectronicInvoice", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray infos = new JSONArray();
            for (JSONObject t : list(TITLES, call)) infos.put(t);
            return call.ok().put("infos", infos).put("tips", "");
        });
        Backend.register("ACActivity", "addElectronicInvoice", Invoices::saveTitle);
        Backend.register("ACActivity", "uppElectronicInvoice", Invoices::saveTitle);
        Backend.register("ACActivity", "delElectronicInvoice", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            list(TITLES, call).removeIf(t -> t.optString("ID").equals(call.param("ID")));
            return call.ok();
        });
        // The kinds of order it invoices (the list's filter): flight tickets.
        Backend.register("ACOrder", "queryEMDClass", call -> call.ok().put("content", new JSONArray().put(new JSONObject()
                .put("EMD_TYPE_NAME", "Flight ticket").put("EMD_SUB_CODE", TICKET).put("REGISTER_TYPE", "1").put("selectType", "0"))));
        Backend.register("ACOrder", "queryRegisterList", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray rows = new JSONArray();
            for (Orders.Order o : Orders.of(call.user)) {
                for (Orders.Ticket k : o.tickets) {
                    if (o.status == Orders.CANCELLED || invoiced(call, k.number)) continue;
                    rows.put(new JSONObject().put("REGISTERNUMBER", o.id).put("REGISTERNO", o.id).put("TICKETEMD", k.number)
                            .put("SERTYPE", TICKET).put("REGISTER_TYPE", "1").put("INTERNATIONFLAG", "0")
                            .put("FEE", String.valueOf(k.fare + k.tax)).put("ACCEPTDATE", o.created.format(STAMP))
                            .put("CUSTNAME", k.passenger).put("invoiceTypeName", "Flight ticket").put("TRAVELLIST", travel(k)));
                }
            }
            return call.ok().put("content", page(rows, call));
        });
        // The tickets of one order to pick for an invoice (or a mailed itinerary receipt).
        Backend.register("ACOrder", "queryInvoiceTicket", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray tickets = new JSONArray();
            for (Orders.Order o : Orders.of(call.user)) {
                if (!o.id.equals(call.param("REGISTERNUMBER"))) continue;
                for (Orders.Ticket k : o.tickets) {
                    boolean done = invoiced(call, k.number);
                    tickets.put(new JSONObject().put("SERTYPE", TICKET).put("REGISTERNUMBER", o.id).put("REGISTER_TYPE", "1")
                            .put("ACCEPTDATE", o.created.format(STAMP)).put("TICKET_NO", k.number)
                            .put("information", new JSONArray().put(new JSONObject().put("PASSENGERTYPE", k.type)
                                    .put("FEE", String.valueOf(k.fare + k.tax)).put("invoiceType", TICKET).put("TRAVELNAME", k.passenger)))
                            .put("invoiceInformation", new JSONObject().put("haveInvoice", done).put("invoice", done ? "0" : "1"))
                            .put("itineraryInformations", new JSONObject().put("itineraryPost", "0").put("haveItinerary", false).put("itinerary", "1")));
                }
            }
            if (tickets.length() == 0) return call.fail("06000003", "No order " + call.param("REGISTERNUMBER") + " in your orders");
            return call.ok().put("content", tickets);
        });
        // What a trip's ticket may still ask for from its detail: an electronic invoice and a mailed itinerary receipt ("1": yes).
        Backend.register("ACOrder", "queryInvoiceType", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray asked = call.params.optJSONArray("PASSENGERS"), contents = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                String number = asked.getJSONObject(i).optString("TICKET_NO");
                for (Orders.Order o : Orders.of(call.user)) {
                    for (Orders.Ticket k : o.tickets) {
                        if (!k.number.equals(number) || o.status == Orders.CANCELLED) continue;
                        String open = invoiced(call, number) ? "0" : "1";
                        contents.put(new JSONObject().put("REGISTERNUMBER", o.id).put("TICKET_NO", number)
                                .put("JE", String.valueOf(k.fare + k.tax)).put("invoice", open).put("itinerary", open));
                    }
                }
            }
            if (contents.length() == 0) return call.fail("06000003", "No such ticket in your orders");
            String open = contents.getJSONObject(0).getString("invoice");
            return call.ok().put("content", new JSONObject().put("invoice", open).put("contents", contents)
                    .put("itineraryInformations", new JSONObject().put("itinerary", open).put("itineraryPost", "0")));
        });
        // Whether each ticket chosen can still be invoiced (code "00000001": it can).
        Backend.register("ACOrder", "queryMultiRepertory", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray asked = call.params.optJSONArray("TICKETS"), contents = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                JSONObject t = asked.getJSONObject(i);
                String number = t.optString("TICKET_NO");
                boolean mine = false;
                for (Orders.Ticket k : Orders.tickets(call.user)) mine |= k.number.equals(number);
                boolean done = invoiced(call, number);
                contents.put(new JSONObject().put("code", mine && !done ? "00000001" : "00000010").put("ticketNo", number)
                        .put("JE", t.optString("JE")).put("TRAVELNAME", t.optString("TRAVELNAME"))
                        .put("content", new JSONObject().put("isH", done ? "1" : "0").put("internationFlag", "0")));
            }
            return call.ok().put("contents", contents);
        });
        // An invoice looked up by ticket number and amount paid (InvoiceQueryActivity): an issued one answers its
        // detail; a ticket of the user's not yet invoiced gets code "00000001" (its content opens the request).
        Backend.register("ACOrder", "queryElecRepertory", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            Orders.Ticket ticket = null;
            for (Orders.Ticket k : Orders.tickets(call.user)) if (sameTicket(k.number, call.param("EMD_BH"))) ticket = k;
            if (ticket == null) return call.fail("06000003", "No ticket " + call.param("EMD_BH") + " in your orders");
            if (Flights.parseInt(call.param("JE").replaceAll("\\.0*$", "")) != ticket.fare + ticket.tax) {
                return call.fail("06000004", "The amount paid for ticket " + ticket.number + " is not ¥" + call.param("JE"));
            }
            for (JSONObject h : list(HISTORY, call)) {
                if (!h.optString("TICKETEMD").equals(ticket.number)) continue;
                return call.ok().put("contents", new JSONArray().put(new JSONObject().put("content", new JSONObject().put("KPRQ", h.optString("MAKEDATE"))
                        .put("KPLX", "0").put("GMF_MC", h.optString("invoiceTypeName")).put("INVOICE_TYPE", h.optInt("INVOICE_TYPE"))
                        .put("GMF_NSRSBH", h.optString("GMF_NSRSBH")).put("JE", h.optString("FEE")).put("YWBH", ticket.number)
                        .put("TICKET", ticket.number).put("SUB_CODE", TICKET).put("REGISTER_TYPE", "1").put("FPHM", h.optString("SERIAL_NO"))
                        .put("PDF_URL", "").put("TRAVELNAME", ticket.passenger))));
            }
            return call.fail("00000001", "Ticket " + ticket.number + " has no invoice yet").put("content", new JSONObject().put("isH", "0").put("internationFlag", "0"));
        });
        Backend.register("ACOrder", "makeMultiInvoice", Invoices::request);
        Backend.register("ACOrder", "makeElecInvoice", Invoices::request);
        Backend.register("ACMemberInfo", "addMailItinerary", Invoices::mail);
        // A trip's ticket, as the receipt request lists it (ItineraryListModel), while it has no receipt yet.
        Backend.register("ACMemberInfo", "tripItinerary", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            for (Orders.Order o : Orders.of(call.user)) {
                for (Orders.Ticket k : o.tickets) {
                    if (o.status == Orders.CANCELLED || !sameTicket(k.number, call.param("ticketNumber"))) continue;
                    if (invoiced(call, k.number)) return call.fail("00000010", "A receipt for " + k.number + " has already been requested");
                    return call.ok().put("register_NUMBER", o.id).put("accept_DATE", o.created.format(STAMP))
                            .put("ticketNumberList", k.number).put("express_TYPE", "0").put("orderList", travel(k));
                }
            }
            return call.fail("06000003", "No ticket " + call.param("ticketNumber") + " in your orders");
        });
        Backend.register("ACMemberInfo", "getMailItineraryHisDetaile", call -> {
            JSONObject m = mailing(call);
            if (m == null) return call.fail("06000004", "There is no such itinerary receipt");
            return call.ok().put("ifCancel", "1").put("orders", new JSONArray().put(m));
        });
        Backend.register("ACMemberInfo", "delMailItinerary", call -> {
            JSONObject m = mailing(call);
            if (m == null) return call.fail("06000004", "There is no such itinerary receipt");
            list(MAILINGS, call).remove(m);
            list(HISTORY, call).removeIf(h -> h.optString("ID").equals(m.optString("id")));
            return call.ok();
        });
        Backend.register("ACOrder", "queryInvoiceHis", call -> {
            if (call.user == null) return call.fail("04000001", "Please sign in");
            JSONArray rows = new JSONArray();
            for (JSONObject h : list(HISTORY, call)) rows.put(h);
            return call.ok().put("content", page(rows, call));
        });
    }

    /** A title needs the buyer's name, and a company (INVOICE_TYPE 1) its tax number. */
    private static JSONObject saveTitle(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        if (call.param("INVOICE_RISE").trim().isEmpty()) return call.fail("06000001", "Please enter the invoice title");
        if ("1".equals(call.param("INVOICE_TYPE")) && call.param("TAXPALAER_INVOICE").trim().isEmpty()) {
            return call.fail("06000002", "Please enter the taxpayer number");
        }
        List<JSONObject> titles = list(TITLES, call);
        String id = call.param("ID");
        if (id.isEmpty()) id = "T" + SERIAL.incrementAndGet();
        final String key = id;
        titles.removeIf(t -> t.optString("ID").equals(key));
        JSONObject title = new JSONObject();
        for (String k : new String[]{"INVOICE_RISE", "TAXPALAER_INVOICE", "ADDRESS", "PHONE_NO", "OPENING_BANK", "BANK_CARD", "IF_DEFAULT"}) {
            title.put(k, call.param(k));
        }
        title.put("ID", id).put("USER_ID", call.user.userId).put("INVOICE_TYPE", call.params.optInt("INVOICE_TYPE"))
                .put("IF_VALID", "1").put("CREATE_DATE", System.currentTimeMillis()).put("UPDATE_DATE", System.currentTimeMillis());
        // One title is the default: a new default clears the one before.
        if ("1".equals(title.optString("IF_DEFAULT"))) for (JSONObject t : titles) t.put("IF_DEFAULT", "0");
        titles.add(title);
        return call.ok();
    }

    /** An invoice request for tickets of the user's orders: one history entry each. */
    private static JSONObject request(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        if (call.param("GMF_MC").trim().isEmpty()) return call.fail("06000001", "Please enter the invoice title");
        JSONArray tickets = call.params.optJSONArray("TICKETS");
        if (tickets == null) tickets = new JSONArray().put(new JSONObject().put("TICKET", call.param("YWBH")).put("JE", call.param("JE")));
        JSONArray contents = new JSONArray();
        for (int i = 0; i < tickets.length(); i++) {
            JSONObject t = tickets.getJSONObject(i);
            String number = t.optString("TICKET", t.optString("YWBH"));
            Orders.Order order = null;
            Orders.Ticket ticket = null;
            for (Orders.Order o : Orders.of(call.user)) {
                for (Orders.Ticket k : o.tickets) if (sameTicket(k.number, number) || o.id.equals(number)) { order = o; ticket = k; }
            }
            if (order == null) return call.fail("06000003", "No ticket " + number + " in your orders");
            if (sameTicket(ticket.number, number)) number = ticket.number;
            if (invoiced(call, number)) return call.fail("00000010", "An invoice for " + number + " has already been requested");
            String now = LocalDateTime.now().format(STAMP);
            list(HISTORY, call).add(0, new JSONObject().put("SERIAL_NO", "I" + SERIAL.incrementAndGet())
                    .put("REGISTERNUMBER", order.id).put("REGISTERNO", order.id).put("TICKETEMD", number)
                    .put("SERTYPE", TICKET).put("REGISTER_TYPE", "1").put("KPLX", "0").put("FEE", t.optString("JE"))
                    .put("MAKEDATE", now).put("APPLICATION_TIME", now).put("INTERNATIONFLAG", "0")
                    .put("invoiceTypeName", call.param("GMF_MC")).put("INVOICE_TYPE", call.params.optInt("INVOICE_TYPE"))
                    .put("GMF_NSRSBH", call.param("GMF_NSRSBH")).put("TRAVELLIST", travel(ticket)));
            contents.put(new JSONObject().put("content", new JSONObject().put("PDF_URL", "")));
        }
        return call.ok().put("contents", contents);
    }

    /** An itinerary receipt to mail: the user's tickets named, none with a receipt or invoice before, and the address it goes to. */
    private static JSONObject mail(Backend.Call call) throws Exception {
        if (call.user == null) return call.fail("04000001", "Please sign in");
        if (call.param("rec_name").trim().isEmpty() || call.param("rec_addr").trim().isEmpty() || call.param("rec_phone").trim().isEmpty()) {
            return call.fail("06000005", "Please choose the address to mail it to");
        }
        JSONArray flights = new JSONArray();
        String order = "", numbers = "";
        for (String number : call.param("ticketNumberList").split(",")) {
            Orders.Ticket ticket = null;
            for (Orders.Order o : Orders.of(call.user)) {
                for (Orders.Ticket k : o.tickets) if (o.status != Orders.CANCELLED && sameTicket(k.number, number)) { ticket = k; order = o.id; }
            }
            if (ticket == null) return call.fail("06000003", "No ticket " + number + " in your orders");
            if (invoiced(call, ticket.number)) return call.fail("00000010", "A receipt for " + ticket.number + " has already been requested");
            numbers += (numbers.isEmpty() ? "" : ",") + ticket.number;
            flights.put(travel(ticket).getJSONObject(0));
        }
        String id = "M" + SERIAL.incrementAndGet(), now = LocalDateTime.now().format(STAMP);
        list(MAILINGS, call).add(0, new JSONObject().put("id", id).put("register_NUMBER", order).put("ticketNumberList", numbers)
                .put("accept_DATE", now).put("application_TIME", now).put("express_TYPE", call.param("express_types")).put("courier_NO", "")
                .put("consignee", call.param("rec_name")).put("phone", call.param("rec_phone")).put("area_CODE", call.param("areaCode"))
                .put("address", call.param("rec_addr")).put("postal_CODE", call.param("postalCode")).put("orderList", flights));
        list(HISTORY, call).add(0, new JSONObject().put("ID", id).put("isMailItineraryHis", true).put("REGISTERNUMBER", order)
                .put("REGISTERNO", order).put("TICKETEMD", numbers).put("SERTYPE", TICKET).put("REGISTER_TYPE", "1")
                .put("MAKEDATE", now).put("APPLICATION_TIME", now).put("invoiceTypeName", "Itinerary receipt by mail").put("TRAVELLIST", flights));
        return call.ok().put("postId", id);
    }

    private static JSONObject mailing(Backend.Call call) {
        if (call.user == null) return null;
        for (JSONObject m : list(MAILINGS, call)) if (m.optString("id").equals(call.param("ID"))) return m;
        return null;
    }

    /** A ticket's flight as the invoice rows' TRAVELLIST. */
    private static JSONArray travel(Orders.Ticket k) throws Exception {
        Flights.Flight f = k.flight;
        return new JSONArray().put(new JSONObject().put("FLIGHT_NO", f.number.substring(2)).put("CARRIER_CODE", f.number.substring(0, 2))
                .put("DEPARTURE_AIRPORT", f.org).put("ARRIVAL_AIRPORT", f.dst)
                .put("DEPARTURE_DATE", f.dep.toLocalDate().toString()).put("DEPARTURE_TIME", f.dep.toLocalTime().toString())
                .put("ARRIVAL_DATE", f.arr.toLocalDate().toString()).put("ARRIVAL_TIME", f.arr.toLocalTime().toString())
                .put("CABINNAME", k.cabin.name).put("SEAT_CLASS", k.cabin.bookingClass).put("TRAVEL_ORDER", "1"));
    }

    /** A ticket number as typed: with or without its dash, or without the airline's 999 the query screen shows apart. */
    private static boolean sameTicket(String ticket, String typed) {
        String digits = ticket.replaceAll("\\D", ""), asked = typed.replaceAll("\\D", "");
        return !asked.isEmpty() && (digits.equals(asked) || digits.equals("999" + asked));
    }

    private static boolean invoiced(Backend.Call call, String number) {
        // A mailed itinerary receipt names all its tickets, joined by commas.
        for (JSONObject h : list(HISTORY, call)) if (("," + h.optString("TICKETEMD") + ",").contains("," + number + ",")) return true;
        return false;
    }

    private static JSONArray page(JSONArray rows, Backend.Call call) {
        int no = Math.max(1, call.params.optInt("pageNo", 1)), size = call.params.optInt("pageSize", 10);
        JSONArray out = new JSONArray();
        for (int i = (no - 1) * size; i < Math.min(rows.length(), no * size); i++) out.put(rows.opt(i));
        return out;
    }

    private static List<JSONObject> list(Map<String, List<JSONObject>> store, Backend.Call call) {
        return store.computeIfAbsent(call.user.userId, k -> new CopyOnWriteArrayList<>());
    }
}
