// Replacement of the app's backend (the real one can't be had): in-memory users, loans, cards, documents, notifications; SMS codes and e-mails go to the console.
// Card payments and cards by typed data (loan/pay/crypto*/, card/append-sf/) accept the card "crypto" cryptogram as sent (nothing in the app builds one) and answer secured:false (no 3-D Secure).
// Known phones are only those given by register(phone) or -Dserver.phones=79000000000,...; any other phone is "unknown" to auth/send-sms/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer implements HttpHandler {
    static final int PROTECTION = 3, PROTECTION_PCT = 5, PAGE = 10;
    static final String PROTECTION_NAME = "Финансовая защита";
    static final Pattern SESSION = Pattern.compile("(pay|bind)/([0-9a-f]{16})/(apply/|transactions/success/|transactions/fail/)?");

    static final class User {
        final String phone;
        String loginCode, lastSms, email = "", employeeCode;
        double bonus, earned;
        int step;
        Loan loan;
        Op op;
        JsonObject device;
        Map<String, Object> discounts;
        final List<Card> cards = new ArrayList<>();
        final List<Doc> docs = new ArrayList<>();
        final List<Note> notes = new ArrayList<>();
        User(String phone) { this.phone = phone; }
    }

    /** A pending application (kind = LoanType value) waiting for its SMS code. */
    static final class Op {
        final String kind;
        String code, dogType, cardMask = "";
        int days, cntPay = 1, card;
        double amount, rate;
        final Map<Integer, Double> services = new LinkedHashMap<>();
        Op(String kind) { this.kind = kind; }
    }

    static final class Loan {
        int id, cntPay, agreements;
        String dogType;
        LocalDate date, maturity, accruedTo;
        double summ, balance, interest, rate, annuity, paid;
        Map<Integer, Double> services;
    }

    static final class Card {
        int id;
        String created, modified, firstSix, lastFour, holder, due, confirmation = "new";
        boolean prime;
    }

    static final class Doc {
        final String title, url;
        final List<String> lines;
        Doc(String title, String url, List<String> lines) { this.title = title; this.url = url; this.lines = lines; }
    }

    static final class Note {
        long id;
        String title, message;
        boolean read;
    }

    static final class Session {
        final String id, type;
        final User user;
        final boolean card;
        final double amount;
        boolean done;
        Session(String id, User user, boolean card, double amount, String type) {
            this.id = id; this.user = user; this.card = card; this.amount = amount; this.type = type;
        }
    }

    /** One entry of loan/available-limits/; field names are the JSON keys. */
    static final class Limit {
        final String type;
        final int min_days, max_days, step_days;
        final double min_sum, max_sum, step_sum, procent;
        final List<Integer> payment_variation;
        Limit(String type, int minDays, int maxDays, int stepDays, double minSum, double maxSum, double stepSum, double procent, List<Integer> variation) {
            this.type = type; min_days = minDays; max_days = maxDays; step_days = stepDays;
            min_sum = minSum; max_sum = maxSum; step_sum = stepSum; this.procent = procent; payment_variation = variation;
        }
        boolean holds(double sum, int days) { return sum >= min_sum && sum <= max_sum && days >= min_days && days <= max_days; }
    }

    static final class Err extends RuntimeException {
        final int code;
        final Object body;
        Err(int code, Object body) { super(String.valueOf(body)); this.code = code; this.body = body; }
    }

    static final class Page {
        final int code;
        final String html, location;
        Page(int code, String html, String location) { this.code = code; this.html = html; this.location = location; }
    }

    final HttpServer http;
    final String base;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random rnd = new SecureRandom();
    final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    int seq = 1000;

    StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.getInteger("server.port", 8089));
        for (String p : System.getProperty("server.phones", "").split(",")) if (!digits(p).isEmpty()) s.register(p);
        System.out.println("Server replacement at " + s.baseUrl() + ", phones: " + s.users.keySet());
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public void stop() { http.stop(0); }

    public String baseUrl() { return base; }

    public synchronized void register(String phone) { users.putIfAbsent(digits(phone), new User(digits(phone))); }

    /** The last code "sent" by SMS to this phone (login or signing), as printed on the console. */
    public synchronized String smsCode(String phone) {
        User u = users.get(digits(phone));
        return u == null ? null : u.lastSms;
    }

    public synchronized long addNotification(String phone, String title, String text) {
        Note n = new Note();
        n.id = ++seq;
        n.title = title;
        n.message = text;
        user(phone).notes.add(0, n);
        return n.id;
    }

    /** The lender's birthday offer to this phone: loan/ carries it as its discounts. */
    public synchronized void offerDiscount(String phone, double interestDiscount) {
        user(phone).discounts = m("discount_type", 1, "maturity_interest_discount", interestDiscount);
    }

    /** The server ends this phone's sessions: its tokens answer 401 from now on. */
    public synchronized void dropTokens(String phone) { tokens.values().removeIf(u -> u == user(phone)); }

    /** The device this phone registered through notification/device/ (JSON), or null. */
    public synchronized String device(String phone) { JsonObject d = user(phone).device; return d == null ? null : d.toString(); }

    /** The lender's review of the card photos sent: processing cards become confirmed or rejected. */
    public synchronized void reviewCards(String phone, boolean accept) {
        for (Card c : user(phone).cards) if (c.confirmation.equals("processing")) {
            c.confirmation = accept ? "confirmed" : "rejected";
            c.modified = now();
        }
    }

    User user(String phone) {
        User u = users.get(digits(phone));
        if (u == null) throw new IllegalArgumentException("unknown phone " + phone);
        return u;
    }

    @Override
    public void handle(HttpExchange x) throws IOException {
        int code = 200;
        String type = "application/json; charset=UTF-8";
        byte[] out;
        try {
            byte[] body = readAll(x.getRequestBody());
            String path = x.getRequestURI().getPath();
            if (!path.startsWith("/api/")) throw err(404, "Не найдено.");
            Object res;
            synchronized (this) { res = route(x, path.substring(5), body); }
            if (res == null) {
                code = 204;
                out = new byte[0];
            } else if (res instanceof byte[]) {
                type = "application/pdf";
                out = (byte[]) res;
            } else if (res instanceof Page) {
                Page p = (Page) res;
                code = p.code;
                type = "text/html; charset=UTF-8";
                if (p.location != null) x.getResponseHeaders().set("Location", p.location);
                out = p.html == null ? new byte[0] : ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                        + p.html + "</body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                out = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Err e) {
            code = e.code;
            out = gson.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (com.google.gson.JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            code = 400;
            out = gson.toJson(m("detail", "Неверный запрос: " + e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = gson.toJson(m("detail", "Ошибка сервера: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) x.getResponseBody().write(out);
        x.close();
    }

    Object route(HttpExchange x, String p, byte[] body) {
        String method = x.getRequestMethod();
        Map<String, String> q = query(x.getRequestURI().getRawQuery());
        Matcher s = SESSION.matcher(p);
        if (method.equals("GET") && s.matches()) return page(s.group(1), s.group(2), s.group(3), q);
        if (method.equals("GET") && p.equals("page/terms-general/")) return new Page(200, "<h3>Общие условия договора займа</h3><p>" + String.join("</p><p>", generalTerms()) + "</p>", null);
        JsonObject j = body.length > 0 && body[0] == '{'
                ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        long id = 0;
        Matcher d = Pattern.compile("/(\\d+)/").matcher(p);
        if (d.find()) {
            id = Long.parseLong(d.group(1));
            p = p.replaceFirst("/\\d+/", "/{id}/");
        }
        String key = method + " " + p;
        if (key.equals("POST auth/send-sms/")) return sendSms(str(j, "phone"));
        if (key.equals("POST auth/get-token/")) return getToken(str(j, "phone"), str(j, "code"));
        String auth = x.getRequestHeaders().getFirst("Authorization");
        User u = auth != null && auth.startsWith("Token ") ? tokens.get(auth.substring(6).trim()) : null;
        if (key.equals("POST set-step-dogovor/")) {
            if (u != null && j.has("type")) u.step = j.get("type").getAsInt();
            return null;
        }
        if (u == null) throw new Err(401, m("detail", "Учетные данные не были предоставлены."));
        Loan l = u.loan;
        switch (key) {
            case "GET loan/": return loan(u);
            case "GET loan/available-limits/": return limits(l);
            case "GET loan/available-limits/new/": return limits(null);
            case "GET loan/available-services/":
                return m("service_id", PROTECTION, "description", "Заём погасит страховщик при потере работы или болезни в течение 30 дней",
                        "dop_name", PROTECTION_NAME, "dop_procent", PROTECTION_PCT, "options_id", 1, "days", "30",
                        "text_reject", "Без финансовой защиты заём придётся вернуть при любых обстоятельствах");
            case "GET protection/available/": return list(m("id", PROTECTION, "name", PROTECTION_NAME, "priority", 1, "pct", (double) PROTECTION_PCT));
            case "GET loan/bonus-balance/":
                return m("attracted", 0, "bonus_balance", u.bonus, "friends", "Приглашено друзей: 0",
                        "payout", "Начислено бонусов: " + money(u.earned), "share", "1% каждого платежа по займу возвращается бонусами");
            case "GET loan/terms/": return terms(u.op != null && u.op.kind.equals("new_loan") ? u.op : null);
            case "GET loan/increase-terms/": return terms(u.op != null && u.op.kind.equals("new_part") ? u.op : null);
            case "POST loan/terms/": return agree(op(u, "new_loan"), j);
            case "POST loan/increase-terms/": return agree(op(u, "new_part"), j);
            case "POST loan/terms/detail/": return termsPdf(u, str(j, "endpoint"));
            case "POST loan/": return newLoan(u, j);
            case "POST loan/prolong/": prolong(u, j); return null;
            case "POST loan/increase/": return increase(u, j);
            case "POST loan/confirm/": confirm(u, "new_loan", str(j, "code")); return null;
            case "POST loan/prolong/confirm/": confirm(u, "new_prol", str(j, "code")); return null;
            case "POST loan/increase/confirm/": confirm(u, "new_part", str(j, "code")); return null;
            case "POST loan/service-send-sms/": str(j, "type"); sms(u, "код подключения услуги"); return null;
            case "POST loan/pay-session/": {
                active(u);
                double a = num(j, "amount");
                if (a < 0) throw err(400, "Неверная сумма");
                return m("url", session(u, false, a, str(j, "payment_type")));
            }
            case "POST loan/pay-session/silent/": card(u, str(j, "card_id")); payDue(u, num(j, "amount"), str(j, "payment_type")); return null;
            case "POST loan/pay/": pay(u, num(j, "amount"), 0); return loan(u);
            case "POST loan/pay/bonus/": {
                double a = num(j, "summ");
                if (a <= 0 || a > u.bonus) throw new Err(400, m("summ", list("Недостаточно бонусов")));
                return m("summ", pay(u, 0, a));
            }
            case "POST loan/pay/crypto/":
            case "POST loan/pay/crypto-sf/":
                str(j, "first_six");
                str(j, "last_four");
                // "crypto" is a card cryptogram that nothing in the app builds: it is accepted as sent
                pay(u, num(j, "amount"), 0);
                return m("secure_key", "", "secure_url", "", "cp_transaction_id", ++seq, "term_url", "", "secured", false);
            case "POST loan/reference-send/": {
                String e = str(j, "email").trim();
                if (l != null) throw err(400, "Справка выдаётся после погашения займа");
                if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Err(400, m("email", list("Введите правильный адрес электронной почты.")));
                u.email = e;
                System.out.println("E-mail to " + e + ": справка об отсутствии задолженности, клиент +" + u.phone);
                return null;
            }
            case "GET cards/":
            case "GET card/list/": {
                List<Object> r = new ArrayList<>();
                for (Card c : u.cards) if (c.prime) r.add(0, cardJson(c)); else r.add(cardJson(c));
                return r;
            }
            case "GET cards/appending-session/": return m("url", session(u, true, 0, null));
            case "POST card/append-sf/": {
                Map<String, Object> c = cardJson(addCard(u, str(j, "first_six"), str(j, "last_four"), str(j, "holder"), str(j, "due_date")));
                c.put("transaction", m("secured", false, "secure_url", "", "secure_key", "", "cp_transaction_id", ++seq, "term_url", ""));
                return c;
            }
            case "DELETE cards/{id}/":
            case "DELETE card/delete/{id}/": {
                Card c = card(u, String.valueOf(id));
                if (c.prime && l != null) throw err(400, "Основную карту нельзя удалить, пока заём не погашен");
                u.cards.remove(c);
                if (c.prime && !u.cards.isEmpty()) u.cards.get(0).prime = true;
                return null;
            }
            case "PATCH card/update-prime/{id}/": {
                Card c = card(u, String.valueOf(id));
                if (Boolean.parseBoolean(str(j, "prime"))) for (Card o : u.cards) o.prime = o == c;
                return m("prime", c.prime);
            }
            case "PATCH cards/{id}/verification-photo/": {
                Card c = card(u, String.valueOf(id));
                String b = new String(body, StandardCharsets.ISO_8859_1);
                int h = b.indexOf("name=\"verification_photo\""), start = h < 0 ? -1 : b.indexOf("\r\n\r\n", h) + 4;
                if (start < 4 || b.indexOf("\r\n--", start) <= start) throw new Err(400, m("verification_photo", list("Загрузите фотографию карты.")));
                c.confirmation = "processing";
                c.modified = now();
                return cardJson(c);
            }
            case "GET document/list/": {
                List<Object> r = new ArrayList<>();
                for (Doc doc : u.docs) r.add(m("title", doc.title, "url", doc.url, "document_type", 0, "param", ""));
                if (!u.docs.isEmpty()) r.add(m("title", "Общие условия договора займа", "url", base + "page/", "document_type", 1, "param", "terms-general/"));
                return m("count", r.size(), "results", r);
            }
            case "POST document/detail/": {
                String e = str(j, "endpoint");
                for (Doc doc : u.docs) if (doc.url.equals(e)) return pdf(doc.title, doc.lines);
                throw err(404, "Документ не найден");
            }
            case "GET document/temp-loan/": {
                Op o = op(u, "new_loan");
                return pdf("Проект договора займа", contract(u, o, LocalDate.now()));
            }
            case "GET document/temp-prln/": {
                Op o = u.op == null || u.op.kind.equals("new_loan") ? op(u, "new_prol") : u.op;
                return pdf("Проект дополнительного соглашения", agreement(o, active(u)));
            }
            case "POST document/extra-services/":
                return pdf("Дополнительные услуги", list(PROTECTION_NAME + " на 30 дней: " + money(price(num(j, "amount")))));
            case "GET document/connected-services/": {
                List<Object> r = new ArrayList<>();
                if (l != null) for (Map.Entry<Integer, Double> e : l.services.entrySet())
                    r.add(m("service_id", e.getKey(), "name", PROTECTION_NAME, "priority", 1, "options", list(m("id", 1, "name", PROTECTION_NAME,
                            "description", "Защита на 30 дней", "priority", 1, "price", e.getValue(), "end_date", l.date.plusDays(30).toString()))));
                return r;
            }
            case "GET notification/": {
                int from;
                try {
                    from = q.containsKey("cursor") ? Integer.parseInt(q.get("cursor")) : 0;
                    if (from < 0) throw new NumberFormatException();
                } catch (NumberFormatException e) {
                    throw err(400, "Неверный курсор");
                }
                List<Object> r = new ArrayList<>();
                for (Note n : u.notes.subList(Math.min(from, u.notes.size()), Math.min(from + PAGE, u.notes.size()))) r.add(noteJson(n));
                return m("results", r, "next", from + PAGE < u.notes.size() ? base + "notification/?cursor=" + (from + PAGE) : null,
                        "previous", from > 0 ? base + "notification/?cursor=" + Math.max(0, from - PAGE) : null);
            }
            case "POST notification/{id}/mark-as-read/":
                for (Note n : u.notes) if (n.id == id) {
                    n.read = true;
                    return noteJson(n);
                }
                throw err(404, "Уведомление не найдено");
            case "POST notification/device/":
                str(j, "registration_id");
                u.device = j;
                return j;
            case "GET account/profile/": return m("email", u.email, "name", "", "phone", "+" + u.phone);
            case "POST account/associate/": {
                String c = str(j, "code").trim();
                if (c.isEmpty()) throw new Err(400, m("code", list("Обязательное поле.")));
                u.employeeCode = c;
                return null;
            }
            case "GET banner/": return m("type", "bonus", "text1", "Ваши бонусы", "text2", money(u.bonus));
            case "GET base/configuration/": return m("public_id", "pk_stubserver", "sf_public_id", "pk_stubserver_sf");
            default: throw err(404, "Не найдено.");
        }
    }

    Object sendSms(String phone) {
        User u = users.get(digits(phone));
        if (u == null) throw new Err(400, m("detail", "Пользователь с таким номером не найден", "show_request", list("True")));
        u.loginCode = sms(u, "код для входа");
        return null;
    }

    Object getToken(String phone, String code) {
        User u = users.get(digits(phone));
        if (u == null) throw err(400, "Пользователь с таким номером не найден");
        if (u.loginCode == null || !u.loginCode.equals(code)) throw new Err(400, m("code", list("Неверный код")));
        u.loginCode = null;
        String t = hex(20);
        tokens.put(t, u);
        return m("token", t);
    }

    String sms(User u, String what) {
        String c = String.format("%04d", rnd.nextInt(10000));
        u.lastSms = c;
        System.out.println("SMS to +" + u.phone + ": " + what + " " + c);
        return c;
    }

    static List<Limit> limits(Loan l) {
        if (l == null) {
            List<Integer> fourWeeks = new ArrayList<>();
            for (int d = 56; d <= 168; d += 28) fourWeeks.add(d);
            return list(new Limit("pdl_dog", 7, 30, 1, 2000, 30000, 1000, 0.8, Collections.<Integer>emptyList()),
                    new Limit("microinst_dog", 56, 168, 14, 31000, 100000, 1000, 0.5, fourWeeks));
        }
        boolean pdl = l.dogType.equals("pdl_dog");
        double room = pdl ? 30000 - l.balance : 0;
        return list(new Limit("pdl_prol", 7, pdl ? 30 : 0, 1, 0, 0, 0, l.rate, null),
                new Limit("pdl_part", 7, 30, 1, 1000, room < 1000 ? 0 : Math.floor(room / 1000) * 1000, 1000, l.rate, null));
    }

    static Limit limit(List<Limit> ls, String type) {
        for (Limit l : ls) if (l.type.equals(type)) return l;
        throw err(400, "Недоступный тип займа");
    }

    Map<String, Object> loan(User u) {
        Loan l = u.loan;
        if (l == null) return m("contract_id", null, "status", 0, "available_bonus", u.bonus, "cnt_pay", 0, "discounts", u.discounts);
        accrue(l);
        boolean inst = !l.dogType.equals("pdl_dog");
        boolean silent = false;
        for (Card c : u.cards) silent |= c.confirmation.equals("confirmed");
        LocalDate next = inst ? l.date.plusDays(14L * l.cntPay * ((long) (l.paid / l.annuity) + 1)) : null;
        return m("contract_id", l.id, "type", inst ? "installment" : "pdl", "number", l.id, "summ", l.summ, "interest", l.interest,
                "interest_rate", l.rate, "date", l.date.toString(), "maturity_date", l.maturity.toString(), "actual_debt", debt(l),
                "loanBalance", l.balance, "available_bonus", u.bonus, "status", 1,
                "maturity_interest", r2(l.balance * l.rate / 100 * Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), l.maturity))),
                "next_payment_date", inst ? (next.isAfter(l.maturity) ? l.maturity : next).toString() : null,
                "next_payment_summ", inst ? Math.min(l.annuity, debt(l)) : null, "card_payment", silent, "cnt_pay", l.cntPay, "discounts", u.discounts);
    }

    Object newLoan(User u, JsonObject j) {
        if (u.loan != null) throw err(400, "У вас уже есть действующий заём");
        Op o = new Op("new_loan");
        o.dogType = str(j, "dog_type");
        o.amount = num(j, "amount");
        o.days = (int) num(j, "days");
        if (j.has("cnt_pay")) o.cntPay = (int) num(j, "cnt_pay");
        Limit lim = limit(limits(null), o.dogType);
        if (!lim.holds(o.amount, o.days) || o.cntPay < 1 || o.cntPay > 2 || o.cntPay == 2 && !lim.payment_variation.contains(o.days))
            throw err(400, "Сумма или срок вне доступных лимитов");
        o.rate = lim.procent;
        fill(u, o, j);
        if (j.has("email")) u.email = str(j, "email");
        boolean inst = !o.dogType.equals("pdl_dog");
        return m("payout_amount", payout(o), "innuitetpay", inst ? annuity(o) : null, "interest_rate", o.rate,
                "next_payment_date", inst ? LocalDate.now().plusDays(14 * o.cntPay).toString() : null);
    }

    void prolong(User u, JsonObject j) {
        Op o = new Op("new_prol");
        o.days = (int) num(j, "days");
        if (!limit(limits(active(u)), "pdl_prol").holds(0, o.days)) throw err(400, "Срок вне доступных лимитов");
        paidUp(u);
        u.op = o;
        o.code = sms(u, "код подписания дополнительного соглашения");
    }

    Object increase(User u, JsonObject j) {
        Op o = new Op("new_part");
        o.amount = num(j, "amount");
        o.days = (int) num(j, "days");
        if (!limit(limits(active(u)), "pdl_part").holds(o.amount, o.days)) throw err(400, "Сумма или срок вне доступных лимитов");
        paidUp(u);
        fill(u, o, j);
        return m("payout_amount", payout(o));
    }

    void paidUp(User u) {
        accrue(u.loan);
        if (u.loan.interest > 0) throw err(400, "Сначала оплатите проценты: " + money(u.loan.interest));
    }

    /** Card, services, SMS code: the parts common to a new loan and an increase. */
    void fill(User u, Op o, JsonObject j) {
        Card c = card(u, str(j, "card"));
        o.card = c.id;
        o.cardMask = c.firstSix + "******" + c.lastFour;
        if (j.has("services") && j.get("services").isJsonArray()) for (JsonElement e : j.getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("service_id").getAsInt() != PROTECTION) throw err(400, "Услуга не найдена");
            o.services.put(PROTECTION, price(o.amount));
        }
        u.op = o;
        o.code = sms(u, o.kind.equals("new_loan") ? "код подписания договора займа" : "код подписания дополнительного соглашения");
    }

    void confirm(User u, String kind, String code) {
        Op o = op(u, kind);
        if (!o.code.equals(code)) throw new Err(400, m("code", list("Неверный код")));
        u.op = null;
        LocalDate t = LocalDate.now();
        Loan l = u.loan;
        if (kind.equals("new_loan")) {
            l = u.loan = new Loan();
            l.id = ++seq;
            l.dogType = o.dogType;
            l.date = l.accruedTo = t;
            l.maturity = t.plusDays(o.days);
            l.summ = l.balance = o.amount;
            l.rate = o.rate;
            l.cntPay = o.cntPay;
            l.annuity = annuity(o);
            l.services = o.services;
            u.docs.add(new Doc("Договор займа № " + l.id + " от " + t, "contract-" + l.id, contract(u, o, t)));
            accrue(l);
            return;
        }
        l = active(u);
        List<String> lines = agreement(o, l);
        accrue(l);
        if (kind.equals("new_part")) {
            l.balance = r2(l.balance + o.amount);
            l.summ = r2(l.summ + o.amount);
        }
        l.maturity = t.plusDays(o.days);
        l.agreements++;
        u.docs.add(new Doc("Дополнительное соглашение № " + l.agreements + " к договору № " + l.id, "contract-" + l.id + "-" + l.agreements, lines));
    }

    Op op(User u, String kind) {
        if (u.op == null || !u.op.kind.equals(kind)) throw err(400, "Нет заявки, ожидающей подтверждения");
        return u.op;
    }

    Loan active(User u) {
        if (u.loan == null) throw err(400, "Нет действующего займа");
        return u.loan;
    }

    static void accrue(Loan l) {
        LocalDate end = LocalDate.now().plusDays(1);
        long days = ChronoUnit.DAYS.between(l.accruedTo, end);
        if (days > 0) {
            l.interest = r2(l.interest + l.balance * l.rate / 100 * days);
            l.accruedTo = end;
        }
    }

    static double debt(Loan l) { return r2(l.interest + l.balance); }

    /** Credits a payment: interest first, then principal; the loan is closed when nothing is owed. Card money earns 1% bonus. */
    double pay(User u, double card, double bonus) {
        Loan l = active(u);
        accrue(l);
        double c = r2(Math.min(Math.max(card + bonus, 0), debt(l))), i = Math.min(c, l.interest);
        l.interest = r2(l.interest - i);
        l.balance = r2(l.balance - (c - i));
        l.paid = r2(l.paid + c);
        if (l.balance <= 0 && l.interest <= 0) u.loan = null;
        double fromBonus = Math.min(bonus, c), cash = r2(c - fromBonus);
        u.bonus = r2(u.bonus - fromBonus + cash / 100);
        u.earned = r2(u.earned + cash / 100);
        return c;
    }

    /** A session's payment (page or saved card): bonuses cover what the amount leaves of the debt (type "2": of the interest). */
    void payDue(User u, double amount, String type) {
        Loan l = active(u);
        accrue(l);
        double due = "2".equals(type) ? l.interest : debt(l);
        pay(u, amount, Math.min(u.bonus, Math.max(0, due - amount)));
    }

    String session(User u, boolean card, double amount, String type) {
        Session s = new Session(hex(8), u, card, amount, type);
        sessions.put(s.id, s);
        return base + (card ? "bind/" : "pay/") + s.id + "/";
    }

    /** Payment and card-binding pages: page → apply/ (GET) → 302 to transactions/success/ (or transactions/fail/). */
    Page page(String kind, String id, String step, Map<String, String> q) {
        Session s = sessions.get(id);
        if (s == null || s.card != kind.equals("bind")) return new Page(404, "<p>Сессия не найдена</p>", null);
        if (step == null) return new Page(200, s.card
                ? "<h3>Новая карта</h3><form action=\"apply/\" method=\"get\"><input name=\"pan\" placeholder=\"Номер карты\">"
                + "<input name=\"holder\" placeholder=\"Владелец\"><input name=\"due_date\" placeholder=\"ММ/ГГ\"><button type=\"submit\">Привязать</button></form>"
                : "<h3>Оплата</h3><p>Сумма: " + money(s.amount) + "</p><a id=\"apply\" href=\"apply/\">Оплатить</a>", null);
        if (step.equals("apply/")) {
            boolean ok = s.done || (s.card ? bind(s.user, q) : s.user.loan != null);
            if (ok && !s.done && !s.card) payDue(s.user, s.amount, s.type);
            s.done |= ok;
            return new Page(302, null, base + kind + "/" + id + "/transactions/" + (ok ? "success/" : "fail/"));
        }
        return new Page(200, step.contains("success") ? "<p>Готово</p>" : "<p>Операция не выполнена</p>", null);
    }

    boolean bind(User u, Map<String, String> q) {
        String pan = digits(q.getOrDefault("pan", "")), holder = q.getOrDefault("holder", "").trim(), due = q.getOrDefault("due_date", "").trim();
        if (pan.length() < 16 || pan.length() > 19 || holder.isEmpty() || !due.matches("(0[1-9]|1[0-2])/\\d\\d")) return false;
        addCard(u, pan.substring(0, 6), pan.substring(pan.length() - 4), holder.toUpperCase(Locale.ROOT), due);
        return true;
    }

    Card addCard(User u, String six, String four, String holder, String due) {
        Card c = new Card();
        c.id = ++seq;
        c.created = c.modified = now();
        c.firstSix = six;
        c.lastFour = four;
        c.holder = holder;
        c.due = due;
        c.prime = u.cards.isEmpty();
        u.cards.add(c);
        return c;
    }

    static Card card(User u, String id) {
        for (Card c : u.cards) if (String.valueOf(c.id).equals(id.trim())) return c;
        throw err(404, "Карта не найдена");
    }

    static Map<String, Object> cardJson(Card c) {
        return m("id", c.id, "created", c.created, "modified", c.modified, "prime", c.prime, "first_six", c.firstSix, "last_four", c.lastFour,
                "holder", c.holder, "due_date", c.due, "confirmation", c.confirmation, "available_installment", false);
    }

    static Map<String, Object> noteJson(Note n) { return m("id", n.id, "title", n.title, "message", n.message, "is_read", n.read); }

    static Map<String, Object> terms(Op o) {
        List<Object> docs = list(m("id", 1, "title", "Общие условия договора займа", "url", "terms-general", "param", "", "required", true, "default", true));
        if (o != null) for (Integer id : o.services.keySet())
            docs.add(m("id", id, "title", "Заявление на услугу «" + PROTECTION_NAME + "»", "url", "terms-service-" + id, "param", "", "required", false, "default", true));
        return m("default", false, "documents", docs);
    }

    /** The user's answers to the additional terms: a declined service leaves the application. */
    static Map<String, Object> agree(Op o, JsonObject j) {
        if (j.has("documents")) for (JsonElement e : j.getAsJsonArray("documents")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("agreement").getAsBoolean()) o.services.remove(d.get("id").getAsInt());
        }
        return m("amount", payout(o));
    }

    Object termsPdf(User u, String endpoint) {
        if (endpoint.equals("terms-general")) return pdf("Общие условия договора займа", generalTerms());
        if (endpoint.equals("terms-service-" + PROTECTION)) return pdf("Заявление на услугу «" + PROTECTION_NAME + "»", list("Срок: 30 дней",
                "Стоимость: " + PROTECTION_PCT + "% суммы займа" + (u.op != null && u.op.services.containsKey(PROTECTION) ? ", " + money(u.op.services.get(PROTECTION)) : "")));
        throw err(404, "Документ не найден");
    }

    static List<String> generalTerms() {
        List<String> r = new ArrayList<>();
        for (Limit l : limits(null)) r.add(l.type + ": от " + money(l.min_sum) + " до " + money(l.max_sum) + ", от " + l.min_days
                + " до " + l.max_days + " дн., " + l.procent + "% в день");
        r.add("Платежи погашают сначала проценты, затем основной долг.");
        r.add("Пролонгация и увеличение займа - после оплаты начисленных процентов.");
        return r;
    }

    static List<String> contract(User u, Op o, LocalDate d) {
        List<String> r = list("Заёмщик: +" + u.phone, "Дата: " + d, "Сумма займа: " + money(o.amount),
                "Срок: " + o.days + " дн., возврат до " + d.plusDays(o.days), "Процентная ставка: " + o.rate + "% в день",
                o.dogType.equals("pdl_dog") ? "Сумма к возврату: " + money(o.amount * (1 + o.rate / 100 * o.days))
                        : "Платёж: " + money(annuity(o)) + " каждые " + 14 * o.cntPay + " дн.",
                "Карта для зачисления: " + o.cardMask);
        for (double p : o.services.values()) r.add(PROTECTION_NAME + ": " + money(p));
        r.add("К выдаче: " + money(payout(o)));
        return r;
    }

    static List<String> agreement(Op o, Loan l) {
        List<String> r = list("К договору займа № " + l.id + " от " + l.date, "Дата: " + LocalDate.now());
        if (o.kind.equals("new_part")) {
            r.add("Дополнительная сумма: " + money(o.amount) + ", карта " + o.cardMask);
            r.add("Основной долг после увеличения: " + money(l.balance + o.amount));
            r.add("К выдаче: " + money(payout(o)));
        } else {
            r.add("Пролонгация на " + o.days + " дн.");
        }
        r.add("Новая дата возврата: " + LocalDate.now().plusDays(o.days) + ", ставка " + l.rate + "% в день");
        return r;
    }

    static byte[] pdf(String title, List<String> lines) {
        try (PDDocument d = new PDDocument(); InputStream font = PDDocument.class.getResourceAsStream("/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf")) {
            PDPage pg = new PDPage();
            d.addPage(pg);
            PDType0Font f = PDType0Font.load(d, font);
            try (PDPageContentStream c = new PDPageContentStream(d, pg)) {
                c.beginText();
                c.setFont(f, 14);
                c.setLeading(20);
                c.newLineAtOffset(50, 740);
                c.showText(title);
                c.setFont(f, 11);
                for (String l : lines) {
                    c.newLine();
                    c.showText(l);
                }
                c.endText();
            }
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            d.save(o);
            return o.toByteArray();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static double annuity(Op o) {
        int period = 14 * o.cntPay, n = Math.max(1, o.days / period);
        double r = o.rate / 100 * period;
        return r2(o.amount * r / (1 - Math.pow(1 + r, -n)));
    }

    static double price(double amount) { return r2(amount * PROTECTION_PCT / 100); }

    static double payout(Op o) {
        double p = o.amount;
        for (double s : o.services.values()) p -= s;
        return r2(p);
    }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f руб.", v); }

    static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    static String now() { return OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString(); }

    String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", rnd.nextInt(256)));
        return b.toString();
    }

    static Err err(int code, String message) { return new Err(code, m("detail", message)); }

    static JsonElement need(JsonObject j, String k) {
        JsonElement e = j.get(k);
        if (e == null || e.isJsonNull()) throw new Err(400, m(k, list("Обязательное поле.")));
        return e;
    }

    static String str(JsonObject j, String k) { return need(j, k).getAsString(); }

    static double num(JsonObject j, String k) {
        try {
            return need(j, k).getAsDouble();
        } catch (NumberFormatException e) {
            throw new Err(400, m(k, list("Введите число.")));
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    @SafeVarargs
    static <T> List<T> list(T... items) { return new ArrayList<>(Arrays.asList(items)); }

    static Map<String, String> query(String raw) {
        Map<String, String> r = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            try {
                if (i > 0) r.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return r;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }
}
