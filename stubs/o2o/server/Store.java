package o2o.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The finance server stand-in's state: the data file's users (each with an account and a bound
 * card), loans, investments, transfers, flows and lotteries, and the sessions in memory.
 */
class Store {
    static final String DATA_FILE = "stubs/o2o/server/data.json";

    static class User {
        String userId;
        String accountId;
        String mobile;
        String password;
        String payPwd;
        String userName;
        String realName;
        String idCard;
        String email;
        String vipLevel;
        int authLevel;
        double balance;
        double income;
        int jinbi;
        String bankName;
        String cardNo;
    }

    static class Loan {
        String loanId;
        String loanName;
        int loanType;
        int status;
        int activityStatus;
        int minInvest;
        double unitAmount;
        double rate;
        int period;
        double amount;
        double invested;
    }

    static class Transfer {
        String transferId;
        String loanId;
        String title;
        String sellerId;
        double rate;
        double price;
        int copies;
    }

    static class Investment {
        String investId;
        String userId;
        String loanId;
        String transferId;
        String list;
        double amount;
        int copies;
    }

    static class Flow {
        long id;
        String userId;
        String type;
        double amount;
        double balance;
        String time;
        String remark;
    }

    static class Lottery {
        String id;
        String userId;
        String name;
        int leftTimes;
        int status;
    }

    static class Data {
        double chargeLimit;
        List<User> users = new ArrayList<User>();
        List<Loan> loans = new ArrayList<Loan>();
        List<Investment> investments = new ArrayList<Investment>();
        List<Transfer> transfers = new ArrayList<Transfer>();
        List<Flow> flows = new ArrayList<Flow>();
        List<Lottery> lotteries = new ArrayList<Lottery>();

        // The account (charge, withdraw, cards, transfers released): the banks a card binds with, each
        // user's card details (bound, waiting for its micro-amount, or dropped), the seller's fee of a
        // transfer, the web pages under /common/, and in memory what was sent (an SMS code to a phone,
        // a micro-amount to a card) and each user's wrong pay passwords in a row; a binding by quick pay
        // pays quickPayAmount into the account.
        double transferFeeRate;
        double quickPayAmount;
        List<Bank> banks = new ArrayList<Bank>();
        List<Card> cards = new ArrayList<Card>();
        Map<String, String> pages = new HashMap<String, String>();
        Map<String, String> sent = new HashMap<String, String>();
        Map<String, Integer> payPwdFails = new HashMap<String, Integer>();

        /** A bank a card binds with: type 0 needs the sub-branch. */
        static class Bank {
            String bankId;
            String bankName;
            String bankCode;
            int type;
        }

        /** A user's card: state bound, waiting (amount: the micro-amount sent to it) or dropped. */
        static class Card {
            String userId;
            String state;
            String realName;
            String idNo;
            String phone;
            String bankId;
            String bankName;
            String bankCode;
            int bankType;
            String cardNo;
            String provinceCode;
            String provinceName;
            String cityCode;
            String cityName;
            String subBranchCode;
            String subBranchName;
            String amount;
        }

        // Loans and investing: the users' coupons, the agreements of each loan type, the lotteries'
        // prize pool and the prizes won.
        List<Coupon> coupons = new ArrayList<Coupon>();
        List<Agreement> agreements = new ArrayList<Agreement>();
        List<Prize> prizePool = new ArrayList<Prize>();
        List<Prize> prizes = new ArrayList<Prize>();

        static class Coupon {
            String couponId;
            String userId;
            double amount;
            boolean used;
        }

        static class Agreement {
            long id;
            int loanType;
            String title;
            String content;
        }

        static class Prize {
            String id;
            String userId;
            String loanId;
            String name;
            String amount;
            String time;
        }
    }

    final Data d;
    private final Map<String, String> sessions = new HashMap<String, String>();

    private Store(Data d) {
        this.d = d;
    }

    /** The data file, from the project's root or from a module beside it. */
    static Store load() {
        File file = new File(DATA_FILE).exists() ? new File(DATA_FILE) : new File("../" + DATA_FILE);
        try (Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return new Store(O2oServer.GSON.fromJson(r, Data.class));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in data file " + file, e);
        }
    }

    /** Opens a session of the user; its token. */
    String signIn(User u) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, u.userId);
        return token;
    }

    User sessionUser(String token) {
        String userId = token == null ? null : sessions.get(token);
        for (User u : d.users) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : d.users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    Loan loan(String loanId) {
        for (Loan l : d.loans) {
            if (l.loanId.equals(loanId)) {
                return l;
            }
        }
        throw new O2oServer.ApiError("3001", "项目不存在");
    }

    /** The page (from 1) of the list, and its paging: pageIndex, pageCount (also as totalPages), pageSize, list. */
    static Map<String, Object> page(List<?> all, int pageIndex, int pageSize) {
        int size = pageSize < 1 ? 20 : pageSize;
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (Math.max(pageIndex, 1) - 1) * size);
        return O2oServer.m("pageIndex", pageIndex, "pageCount", pages, "totalPages", pages, "pageSize", size,
                "list", new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size))));
    }
}
