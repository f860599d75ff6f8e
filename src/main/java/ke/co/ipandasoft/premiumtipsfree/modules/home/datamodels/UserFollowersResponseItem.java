/*
 * Holds one decoded item of a user-followers list, with nested types for the follower and for the
 * user record, each mapped field by field from the JSON key in its @SerializedName. The outer item
 * and its UserFollower part each carry a user record, but of two separate classes that declare the
 * same fields: UserFollower.UsersPermissionsUser and the top-level UsersPermissionsUser. Every
 * class gives value-based equals, hashCode and toString over all of its fields, and equals and
 * hashCode visit the fields in the same order. Callers read the data only through a few getters,
 * because every field is private.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.home.datamodels;

import runtime.Intrinsics;

import datahelpers.DataClassHelper;

import serialization.SerializedName;

/**
 * Only id, userFollower and usersPermissionsUser have getters, so createdAt and updatedAt show up
 * only through equals, hashCode and toString.
 */
public final class UserFollowersResponseItem {
    /**
     * Kept as the raw string from the JSON, so equals compares the exact text with no date
     * parsing.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("id")
    private int id;
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Its usersPermissionsUser is of the nested UserFollower.UsersPermissionsUser type, not the
     * top-level type used by the field below.
     */
    @SerializedName("user_follower")
    private UserFollower userFollower;
    /**
     * Resolves to the top-level UsersPermissionsUser class, because the nested one lies inside
     * UserFollower and is out of scope here.
     */
    @SerializedName("users_permissions_user")
    private UsersPermissionsUser usersPermissionsUser;

    /**
     * Returns the item's own id, which is separate from the ids inside userFollower and
     * usersPermissionsUser.
     */
    public final int getId() {
        return this.id;
    }

    /**
     * Returns the stored reference itself, so a caller that changes the returned object changes
     * this item too.
     */
    public final UserFollower getUserFollower() {
        return this.userFollower;
    }

    /**
     * The return type is the top-level class, not the one reached through
     * getUserFollower().getUsersPermissionsUser().
     */
    public final UsersPermissionsUser getUsersPermissionsUser() {
        return this.usersPermissionsUser;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on createdAt directly, so createdAt must be non-null here or this throws
        // NullPointerException. userFollower and usersPermissionsUser below are handled the same
        // way.
        int createdAtHash = this.createdAt.hashCode() * 31;
        // Each helper call takes the next field, the running hash and the multiplier 31, so the
        // fields must stay in this order for hashes to stay the same.
        int idHash = DataClassHelper.combineInt(this.id, createdAtHash, 31);
        int updatedAtHash = DataClassHelper.combineObject(this.updatedAt, idHash, 31);
        // Adds the follower's hash to the running value, then multiplies by 31. With updatedAtHash
        // 5 and a follower hash of 2, this gives (2 + 5) * 31 = 217.
        int userFollowerHash = (this.userFollower.hashCode() + updatedAtHash) * 31;
        // The last field is added without a multiply. A permissions-user hash of 3 on top of 217
        // returns 220.
        return this.usersPermissionsUser.hashCode() + userFollowerHash;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check skips the field-by-field compare when an object is compared with
        // itself.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without any field being
        // read.
        if (!(other instanceof UserFollowersResponseItem)) {
            return false;
        }
        UserFollowersResponseItem that = (UserFollowersResponseItem) other;
        // Fields are compared in the same order that hashCode combines them, and the first
        // mismatch returns false at once.
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
        }
        // id is a primitive int, so it is compared with != and not through the helper.
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updatedAt, that.updatedAt)) {
            return false;
        }
        // Compares through the helper instead of calling userFollower.equals directly, so this
        // line does not dereference the field itself.
        if (!Intrinsics.areEqual(this.userFollower, that.userFollower)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usersPermissionsUser, that.usersPermissionsUser)) {
            return false;
        }
        // Reached only when all five fields match, which agrees with the five fields hashCode
        // uses.
        return true;
    }

    @Override
    public final String toString() {
        // Each field is read into a local before the string is built.
        String createdAt = this.createdAt;
        int id = this.id;
        String updatedAt = this.updatedAt;
        UserFollower userFollower2 = this.userFollower;
        UsersPermissionsUser usersPermissionsUser2 = this.usersPermissionsUser;
        // String concatenation prints a null field as the text "null", so toString still works
        // when fields are missing, unlike hashCode.
        return "UserFollowersResponseItem(createdAt=" + createdAt + ", id=" + id + ", updatedAt=" + updatedAt + ", userFollower=" + userFollower2 + ", usersPermissionsUser=" + usersPermissionsUser2 + ")";
    }

    /**
     * A follower entry, made of its own id and a user record of the nested permissions-user type
     * declared inside it.
     */
    public static final class UserFollower {
        @SerializedName("id")
        private int id;
        @SerializedName("users_permissions_user")
        private UsersPermissionsUser usersPermissionsUser;

        /**
         * Returns UserFollower.UsersPermissionsUser, which is a different class from the top-level
         * UsersPermissionsUser even though the two declare the same fields.
         */
        public final UsersPermissionsUser getUsersPermissionsUser() {
            return this.usersPermissionsUser;
        }

        @Override
        public final boolean equals(Object other) {
            // Same identity shortcut as the outer class.
            if (this == other) {
                return true;
            }
            // Rejects null and any other type, including the top-level UsersPermissionsUser.
            if (!(other instanceof UserFollower)) {
                return false;
            }
            UserFollower that = (UserFollower) other;
            // The primitive id is checked first, so two followers with different ids are told
            // apart without comparing the nested user.
            if (this.id != that.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.usersPermissionsUser, that.usersPermissionsUser)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode returns the int itself, so an id of 7 gives 7 * 31 = 217.
            int idHash = Integer.hashCode(this.id) * 31;
            // usersPermissionsUser must be non-null here. With a user hash of 100, the result is
            // 217 + 100 = 317.
            return this.usersPermissionsUser.hashCode() + idHash;
        }

        @Override
        public final String toString() {
            // Concatenation calls the nested record's toString, or writes "null" if the field is
            // null.
            return "UserFollower(id=" + this.id + ", usersPermissionsUser=" + this.usersPermissionsUser + ")";
        }

        /**
         * Declares the same fields as the top-level UsersPermissionsUser, but as a separate class,
         * so an instance of one never equals an instance of the other because of the instanceof
         * checks.
         */
        public static final class UsersPermissionsUser {
            @SerializedName("avatar_url")
            private String avatarUrl;
            /**
             * The odds are kept as a string and are never parsed as a number here, so equals
             * compares the text exactly.
             */
            @SerializedName("average_odds")
            private String averageOdds;
            /**
             * blocked and confirmed are primitive booleans, so missing keys leave them at false
             * instead of null.
             */
            @SerializedName("blocked")
            private boolean blocked;
            @SerializedName("coins")
            private int coins;
            @SerializedName("confirmed")
            private boolean confirmed;
            @SerializedName("country_img_url")
            private String countryImgUrl;
            @SerializedName("country_name")
            private String countryName;
            @SerializedName("country_short_code")
            private String countryShortCode;
            @SerializedName("created_at")
            private String createdAt;
            @SerializedName("email")
            private String email;
            @SerializedName("id")
            private int id;
            /**
             * A string that equals compares as a whole, with no per-character handling.
             */
            @SerializedName("last_ten_form")
            private String lastTenForm;
            @SerializedName("last_ten_win_rate")
            private int lastTenWinRate;
            @SerializedName("monthly_gross_winnings")
            private String monthlyGrossWinnings;
            @SerializedName("monthly_profits")
            private String monthlyProfits;
            @SerializedName("monthly_stake")
            private String monthlyStake;
            @SerializedName("monthly_win_rate")
            private int monthlyWinRate;
            @SerializedName("notification_token")
            private String notificationToken;
            @SerializedName("provider")
            private String provider;
            @SerializedName("role")
            private int role;
            @SerializedName("updated_at")
            private String updatedAt;
            @SerializedName("user_stats")
            private int userStats;
            @SerializedName("user_type")
            private String userType;
            @SerializedName("username")
            private String username;
            @SerializedName("win_streak")
            private int winStreak;

            /**
             * id is the only field this nested class exposes through a getter.
             */
            public final int getId() {
                return this.id;
            }

            @Override
            public final int hashCode() {
                // avatarUrl is the first field hashed and is dereferenced directly, so it must be
                // non-null. The other string fields go through the helper instead.
                int avatarUrlHash = this.avatarUrl.hashCode() * 31;
                int averageOddsHash = DataClassHelper.combineObject(this.averageOdds, avatarUrlHash, 31);
                // Turns the boolean into 0 or 1 before it is mixed into the hash.
                int blockedValue = this.blocked ? 1 : 0;
                // The ternary gives 1 for true and 0 for false, so with averageOddsHash 10 and
                // blocked true the running value is (10 + 1) * 31 = 341.
                int blockedHash = (averageOddsHash + (blockedValue != 0 ? 1 : blockedValue)) * 31;
                int coinsHash = DataClassHelper.combineInt(this.coins, blockedHash, 31);
                int confirmedValue = this.confirmed ? 1 : 0;
                // The condition here is written the other way round from the blocked step but
                // gives the same mapping: true adds 1 and false adds 0.
                int confirmedHash = (coinsHash + (confirmedValue == 0 ? confirmedValue : 1)) * 31;
                int countryImgUrlHash = DataClassHelper.combineObject(this.countryImgUrl, confirmedHash, 31);
                int countryNameHash = DataClassHelper.combineObject(this.countryName, countryImgUrlHash, 31);
                int countryShortCodeHash = DataClassHelper.combineObject(this.countryShortCode, countryNameHash, 31);
                int createdAtHash = DataClassHelper.combineObject(this.createdAt, countryShortCodeHash, 31);
                int emailHash = DataClassHelper.combineObject(this.email, createdAtHash, 31);
                // id sits in the middle of the chain, so moving it would change every hash
                // computed from here on.
                int idHash = DataClassHelper.combineInt(this.id, emailHash, 31);
                int lastTenFormHash = DataClassHelper.combineObject(this.lastTenForm, idHash, 31);
                int lastTenWinRateHash = DataClassHelper.combineInt(this.lastTenWinRate, lastTenFormHash, 31);
                int monthlyGrossWinningsHash = DataClassHelper.combineObject(this.monthlyGrossWinnings, lastTenWinRateHash, 31);
                int monthlyProfitsHash = DataClassHelper.combineObject(this.monthlyProfits, monthlyGrossWinningsHash, 31);
                int monthlyStakeHash = DataClassHelper.combineObject(this.monthlyStake, monthlyProfitsHash, 31);
                int monthlyWinRateHash = DataClassHelper.combineInt(this.monthlyWinRate, monthlyStakeHash, 31);
                int notificationTokenHash = DataClassHelper.combineObject(this.notificationToken, monthlyWinRateHash, 31);
                int providerHash = DataClassHelper.combineObject(this.provider, notificationTokenHash, 31);
                int roleHash = DataClassHelper.combineInt(this.role, providerHash, 31);
                int updatedAtHash = DataClassHelper.combineObject(this.updatedAt, roleHash, 31);
                int userStatsHash = DataClassHelper.combineInt(this.userStats, updatedAtHash, 31);
                int userTypeHash = DataClassHelper.combineObject(this.userType, userStatsHash, 31);
                int usernameHash = DataClassHelper.combineObject(this.username, userTypeHash, 31);
                // winStreak is the last field and is added without a multiply. With winStreak 4
                // and usernameHash 1000, the result is 1004.
                return Integer.hashCode(this.winStreak) + usernameHash;
            }

            @Override
            public final String toString() {
                // Copies all 25 fields into locals in declaration order, which is also the order
                // they are printed.
                String avatarUrl = this.avatarUrl;
                String averageOdds = this.averageOdds;
                boolean blocked = this.blocked;
                int coins = this.coins;
                boolean confirmed = this.confirmed;
                String countryImgUrl = this.countryImgUrl;
                String countryName = this.countryName;
                String countryShortCode = this.countryShortCode;
                String createdAt = this.createdAt;
                String email = this.email;
                int id = this.id;
                String lastTenForm = this.lastTenForm;
                int lastTenWinRate = this.lastTenWinRate;
                String monthlyGrossWinnings = this.monthlyGrossWinnings;
                String monthlyProfits = this.monthlyProfits;
                String monthlyStake = this.monthlyStake;
                int monthlyWinRate = this.monthlyWinRate;
                String notificationToken = this.notificationToken;
                String provider = this.provider;
                int role = this.role;
                String updatedAt = this.updatedAt;
                int userStats = this.userStats;
                String userType = this.userType;
                String username = this.username;
                int winStreak = this.winStreak;
                // The builder starts with the class name and the first label, and each append
                // below adds a value and then the label of the next field.
                StringBuilder sb = new StringBuilder("UsersPermissionsUser(avatarUrl=");
                sb.append(avatarUrl);
                sb.append(", averageOdds=");
                sb.append(averageOdds);
                sb.append(", blocked=");
                // StringBuilder.append(boolean) writes true or false as text.
                sb.append(blocked);
                sb.append(", coins=");
                sb.append(coins);
                sb.append(", confirmed=");
                sb.append(confirmed);
                sb.append(", countryImgUrl=");
                sb.append(countryImgUrl);
                sb.append(", countryName=");
                // The arguments take values and labels in turn, so the call ends by leaving the
                // createdAt label, and the next call begins with the createdAt value.
                DataClassHelper.appendFields(sb, countryName, ", countryShortCode=", countryShortCode, ", createdAt=");
                DataClassHelper.appendFields(sb, createdAt, ", email=", email, ", id=");
                sb.append(id);
                sb.append(", lastTenForm=");
                sb.append(lastTenForm);
                sb.append(", lastTenWinRate=");
                sb.append(lastTenWinRate);
                sb.append(", monthlyGrossWinnings=");
                sb.append(monthlyGrossWinnings);
                sb.append(", monthlyProfits=");
                // This covers monthlyProfits and monthlyStake and leaves the monthlyWinRate label,
                // which the next append's value then follows.
                DataClassHelper.appendFields(sb, monthlyProfits, ", monthlyStake=", monthlyStake, ", monthlyWinRate=");
                sb.append(monthlyWinRate);
                sb.append(", notificationToken=");
                sb.append(notificationToken);
                sb.append(", provider=");
                sb.append(provider);
                sb.append(", role=");
                sb.append(role);
                sb.append(", updatedAt=");
                sb.append(updatedAt);
                sb.append(", userStats=");
                sb.append(userStats);
                sb.append(", userType=");
                // This ends with the winStreak label, ready for the last value.
                DataClassHelper.appendFields(sb, userType, ", username=", username, ", winStreak=");
                // Receives the last value and the closing parenthesis, and its result is the
                // string this method returns.
                return DataClassHelper.finishBuilder(sb, winStreak, ")");
            }

            @Override
            public final boolean equals(Object other) {
                // Same identity shortcut as the other classes.
                if (this == other) {
                    return true;
                }
                // Only this nested class matches, so a top-level UsersPermissionsUser with the
                // same values is not equal.
                if (!(other instanceof UsersPermissionsUser)) {
                    return false;
                }
                UsersPermissionsUser that = (UsersPermissionsUser) other;
                // All 25 fields are compared in the same order that hashCode mixes them, so equal
                // objects always give equal hashes.
                if (!Intrinsics.areEqual(this.avatarUrl, that.avatarUrl)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.averageOdds, that.averageOdds)) {
                    return false;
                }
                // Booleans and ints are compared with !=, and strings go through the helper.
                if (this.blocked != that.blocked) {
                    return false;
                }
                if (this.coins != that.coins) {
                    return false;
                }
                if (this.confirmed != that.confirmed) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.countryImgUrl, that.countryImgUrl)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.countryName, that.countryName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.countryShortCode, that.countryShortCode)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.email, that.email)) {
                    return false;
                }
                if (this.id != that.id) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.lastTenForm, that.lastTenForm)) {
                    return false;
                }
                if (this.lastTenWinRate != that.lastTenWinRate) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.monthlyGrossWinnings, that.monthlyGrossWinnings)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.monthlyProfits, that.monthlyProfits)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.monthlyStake, that.monthlyStake)) {
                    return false;
                }
                if (this.monthlyWinRate != that.monthlyWinRate) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.notificationToken, that.notificationToken)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.provider, that.provider)) {
                    return false;
                }
                if (this.role != that.role) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.updatedAt, that.updatedAt)) {
                    return false;
                }
                // userStats is an int here, so it is compared by value, not as an object.
                if (this.userStats != that.userStats) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.userType, that.userType)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.username, that.username)) {
                    return false;
                }
                if (this.winStreak != that.winStreak) {
                    return false;
                }
                // Reached only after every field has matched.
                return true;
            }
        }
    }

    /**
     * The top-level permissions-user type, reached through
     * UserFollowersResponseItem.getUsersPermissionsUser. Its fields match those of
     * UserFollower.UsersPermissionsUser, but the two classes are never equal to each other.
     */
    public static final class UsersPermissionsUser {
        @SerializedName("avatar_url")
        private String avatarUrl;
        @SerializedName("average_odds")
        private String averageOdds;
        @SerializedName("blocked")
        private boolean blocked;
        @SerializedName("coins")
        private int coins;
        @SerializedName("confirmed")
        private boolean confirmed;
        @SerializedName("country_img_url")
        private String countryImgUrl;
        @SerializedName("country_name")
        private String countryName;
        @SerializedName("country_short_code")
        private String countryShortCode;
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("email")
        private String email;
        @SerializedName("id")
        private int id;
        @SerializedName("last_ten_form")
        private String lastTenForm;
        /**
         * Win rates are ints, while money amounts such as monthlyStake are strings, so the two
         * kinds of value are compared and printed differently.
         */
        @SerializedName("last_ten_win_rate")
        private int lastTenWinRate;
        @SerializedName("monthly_gross_winnings")
        private String monthlyGrossWinnings;
        @SerializedName("monthly_profits")
        private String monthlyProfits;
        @SerializedName("monthly_stake")
        private String monthlyStake;
        @SerializedName("monthly_win_rate")
        private int monthlyWinRate;
        /**
         * Stored as plain text, and it is printed in full by toString together with email.
         */
        @SerializedName("notification_token")
        private String notificationToken;
        @SerializedName("provider")
        private String provider;
        @SerializedName("role")
        private int role;
        @SerializedName("updated_at")
        private String updatedAt;
        @SerializedName("user_stats")
        private int userStats;
        @SerializedName("user_type")
        private String userType;
        @SerializedName("username")
        private String username;
        @SerializedName("win_streak")
        private int winStreak;

        /**
         * username is the only field this class exposes. Its nested twin exposes id instead.
         */
        public final String getUsername() {
            return this.username;
        }

        @Override
        public final int hashCode() {
            // Calls avatarUrl.hashCode directly, so avatarUrl must be non-null. The remaining
            // fields are chained through the helper with the multiplier 31.
            int avatarUrlHash = this.avatarUrl.hashCode() * 31;
            int averageOddsHash = DataClassHelper.combineObject(this.averageOdds, avatarUrlHash, 31);
            int blockedValue = this.blocked ? 1 : 0;
            // A true value adds 1 before the multiply by 31, and false adds 0. With
            // averageOddsHash 2 and blocked false, this gives 2 * 31 = 62.
            int blockedHash = (averageOddsHash + (blockedValue != 0 ? 1 : blockedValue)) * 31;
            int coinsHash = DataClassHelper.combineInt(this.coins, blockedHash, 31);
            int confirmedValue = this.confirmed ? 1 : 0;
            // confirmed uses the same 0 or 1 mapping as blocked, though the ternary is written the
            // other way round.
            int confirmedHash = (coinsHash + (confirmedValue == 0 ? confirmedValue : 1)) * 31;
            int countryImgUrlHash = DataClassHelper.combineObject(this.countryImgUrl, confirmedHash, 31);
            int countryNameHash = DataClassHelper.combineObject(this.countryName, countryImgUrlHash, 31);
            int countryShortCodeHash = DataClassHelper.combineObject(this.countryShortCode, countryNameHash, 31);
            int createdAtHash = DataClassHelper.combineObject(this.createdAt, countryShortCodeHash, 31);
            int emailHash = DataClassHelper.combineObject(this.email, createdAtHash, 31);
            // The position of each field in this chain is part of the hash, so adding a field
            // anywhere but the end changes the hashes of all existing objects.
            int idHash = DataClassHelper.combineInt(this.id, emailHash, 31);
            int lastTenFormHash = DataClassHelper.combineObject(this.lastTenForm, idHash, 31);
            int lastTenWinRateHash = DataClassHelper.combineInt(this.lastTenWinRate, lastTenFormHash, 31);
            int monthlyGrossWinningsHash = DataClassHelper.combineObject(this.monthlyGrossWinnings, lastTenWinRateHash, 31);
            int monthlyProfitsHash = DataClassHelper.combineObject(this.monthlyProfits, monthlyGrossWinningsHash, 31);
            int monthlyStakeHash = DataClassHelper.combineObject(this.monthlyStake, monthlyProfitsHash, 31);
            int monthlyWinRateHash = DataClassHelper.combineInt(this.monthlyWinRate, monthlyStakeHash, 31);
            int notificationTokenHash = DataClassHelper.combineObject(this.notificationToken, monthlyWinRateHash, 31);
            int providerHash = DataClassHelper.combineObject(this.provider, notificationTokenHash, 31);
            int roleHash = DataClassHelper.combineInt(this.role, providerHash, 31);
            int updatedAtHash = DataClassHelper.combineObject(this.updatedAt, roleHash, 31);
            int userStatsHash = DataClassHelper.combineInt(this.userStats, updatedAtHash, 31);
            int userTypeHash = DataClassHelper.combineObject(this.userType, userStatsHash, 31);
            int usernameHash = DataClassHelper.combineObject(this.username, userTypeHash, 31);
            // The last field is not multiplied by 31, as in the other classes.
            return Integer.hashCode(this.winStreak) + usernameHash;
        }

        @Override
        public final String toString() {
            String avatarUrl = this.avatarUrl;
            String averageOdds = this.averageOdds;
            boolean blocked = this.blocked;
            int coins = this.coins;
            boolean confirmed = this.confirmed;
            String countryImgUrl = this.countryImgUrl;
            String countryName = this.countryName;
            String countryShortCode = this.countryShortCode;
            String createdAt = this.createdAt;
            String email = this.email;
            int id = this.id;
            String lastTenForm = this.lastTenForm;
            int lastTenWinRate = this.lastTenWinRate;
            String monthlyGrossWinnings = this.monthlyGrossWinnings;
            String monthlyProfits = this.monthlyProfits;
            String monthlyStake = this.monthlyStake;
            int monthlyWinRate = this.monthlyWinRate;
            String notificationToken = this.notificationToken;
            String provider = this.provider;
            int role = this.role;
            String updatedAt = this.updatedAt;
            int userStats = this.userStats;
            String userType = this.userType;
            String username = this.username;
            int winStreak = this.winStreak;
            // Builds the same text layout as the nested twin, including the class name, so the
            // printed form does not show which of the two classes an instance belongs to.
            StringBuilder sb = new StringBuilder("UsersPermissionsUser(avatarUrl=");
            sb.append(avatarUrl);
            sb.append(", averageOdds=");
            sb.append(averageOdds);
            sb.append(", blocked=");
            sb.append(blocked);
            sb.append(", coins=");
            sb.append(coins);
            sb.append(", confirmed=");
            sb.append(confirmed);
            sb.append(", countryImgUrl=");
            sb.append(countryImgUrl);
            sb.append(", countryName=");
            // Values and labels alternate in the arguments, so this call leaves the createdAt
            // label for the next call to fill in.
            DataClassHelper.appendFields(sb, countryName, ", countryShortCode=", countryShortCode, ", createdAt=");
            DataClassHelper.appendFields(sb, createdAt, ", email=", email, ", id=");
            sb.append(id);
            sb.append(", lastTenForm=");
            sb.append(lastTenForm);
            sb.append(", lastTenWinRate=");
            sb.append(lastTenWinRate);
            sb.append(", monthlyGrossWinnings=");
            sb.append(monthlyGrossWinnings);
            sb.append(", monthlyProfits=");
            DataClassHelper.appendFields(sb, monthlyProfits, ", monthlyStake=", monthlyStake, ", monthlyWinRate=");
            sb.append(monthlyWinRate);
            sb.append(", notificationToken=");
            sb.append(notificationToken);
            sb.append(", provider=");
            sb.append(provider);
            sb.append(", role=");
            sb.append(role);
            sb.append(", updatedAt=");
            sb.append(updatedAt);
            sb.append(", userStats=");
            sb.append(userStats);
            sb.append(", userType=");
            DataClassHelper.appendFields(sb, userType, ", username=", username, ", winStreak=");
            // Adds the winStreak value and the closing parenthesis, and returns the finished text.
            return DataClassHelper.finishBuilder(sb, winStreak, ")");
        }

        @Override
        public final boolean equals(Object other) {
            // Same identity shortcut used elsewhere in this class family.
            if (this == other) {
                return true;
            }
            // Here the name refers to the top-level class, so instances of the nested twin are
            // rejected.
            if (!(other instanceof UsersPermissionsUser)) {
                return false;
            }
            UsersPermissionsUser that = (UsersPermissionsUser) other;
            // Comparison order matches the hashCode chain, from avatarUrl to winStreak.
            if (!Intrinsics.areEqual(this.avatarUrl, that.avatarUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.averageOdds, that.averageOdds)) {
                return false;
            }
            if (this.blocked != that.blocked) {
                return false;
            }
            if (this.coins != that.coins) {
                return false;
            }
            if (this.confirmed != that.confirmed) {
                return false;
            }
            if (!Intrinsics.areEqual(this.countryImgUrl, that.countryImgUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.countryName, that.countryName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.countryShortCode, that.countryShortCode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.email, that.email)) {
                return false;
            }
            // A primitive compare. id and role are both ints and are checked by value.
            if (this.id != that.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lastTenForm, that.lastTenForm)) {
                return false;
            }
            if (this.lastTenWinRate != that.lastTenWinRate) {
                return false;
            }
            if (!Intrinsics.areEqual(this.monthlyGrossWinnings, that.monthlyGrossWinnings)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.monthlyProfits, that.monthlyProfits)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.monthlyStake, that.monthlyStake)) {
                return false;
            }
            if (this.monthlyWinRate != that.monthlyWinRate) {
                return false;
            }
            if (!Intrinsics.areEqual(this.notificationToken, that.notificationToken)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.provider, that.provider)) {
                return false;
            }
            if (this.role != that.role) {
                return false;
            }
            if (!Intrinsics.areEqual(this.updatedAt, that.updatedAt)) {
                return false;
            }
            if (this.userStats != that.userStats) {
                return false;
            }
            if (!Intrinsics.areEqual(this.userType, that.userType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.username, that.username)) {
                return false;
            }
            // The last compare. winStreak is also the last term of hashCode.
            if (this.winStreak != that.winStreak) {
                return false;
            }
            return true;
        }
    }
}
