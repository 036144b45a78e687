// Stand-in for the game's own server (not available here): its rules and its data, kept in memory
// (users by phoneNo, gift packs by hexagon, claims, digs, chain-link quests, hidden notes, campaigns,
// leaderboards, transactions). Answers are maps in the shapes of the app's data classes (same JSON
// names); GameServer turns them into JSON. Days are UTC days; times sent back are epoch milliseconds.
package com.tortevia.stubs.server

import com.uber.h3core.H3Core
import com.uber.h3core.util.LatLng
import kotlinx.serialization.json.JsonObject
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * Serves the app's API from in-memory state: call sends each API name to a handler, and user finds
 * the caller by phoneNo, else token, creating one on first sight. Every balance change goes
 * through credit, which also appends a transaction record; charge first refuses more than the
 * balance. Listing an area seeds its H3 cells with packs picked from each cell's hashCode. A claim
 * checks the slider captcha when verifyId is sent, and the daily limits for ordinary packs, pays
 * each pack's tokens, then may start a quest. digChest charges, rolls a payout, uncovers others'
 * notes and advances that quest.
 */
internal class User(val phoneNo: String, val referralCode: String) {
    var userName: String? = null
    var avatarUrl: String? = null
    var walletAddress: String? = null
    var referredBy: String? = null
    var referralCount = 0
    var airdropFlag = false
    var xFlag = 0
    var discordFlag = false
    var checkinNum = 0
    var lastCheckin: LocalDate? = null
    val shares = ArrayList<Pair<Int, Int>>()
    val balance = linkedMapOf("GEOD" to BigDecimal.ZERO, "SOL" to BigDecimal.ZERO)
    val transactions = ArrayList<Map<String, Any?>>()
}

internal class Campaign(
    val type: Int, val id: String, val name: String, val start: Long, val end: Long,
    val dailyPacks: Long, val dailyClaim: Long, val dailyCreate: Long, val promoted: Int,
    val description: String, val tokens: Map<String, String>,
)

internal class Pack(
    val id: String, val campaign: Campaign, val hexagonId: String, val lat: Double, val lng: Double,
    val multiplier: Float, val creator: String?, val firstFor: String?, val created: Long,
) {
    var claimedBy: String? = null
    var claimTime: Long? = null
}

internal class Note(val id: String, val hexagonId: String, val text: String, val creator: String, val image: String, val created: Long) {
    var digger: String? = null
    var digTime: Long? = null
}

/** A chain-link quest: a row of target hexagons; records are the clue history the app shows. */
internal class Quest(val id: String, val owner: String, val start: String, val targets: List<String>, val created: Long) {
    var step = 0
    var completed: Long? = null
    val records = ArrayList<Map<String, Any?>>()
}

internal class GameWorld {
    private val h3: H3Core? = runCatching { H3Core.newInstance() }.getOrNull()
    private val users = LinkedHashMap<String, User>()
    private val packs = LinkedHashMap<String, Pack>()
    private val seeded = HashSet<String>()
    private val notes = ArrayList<Note>()
    private val quests = LinkedHashMap<String, Quest>()
    private val orders = HashMap<String, Pair<String, Long>>()
    private val captchas = HashMap<String, Long>()
    private var seq = 0

    /** The latest build published: setting tortevia.server.version, "build|version|updateType|updateContent|downloadLink". */
    private val latest = System.getProperty("tortevia.server.version", "13|1.1.15|1||").split('|', limit = 5).let { v ->
        mapOf("buildVersion" to v[0].toInt(), "version" to v[1], "updateContent" to v[3], "downloadLink" to v[4], "updateType" to v[2].toInt())
    }

    private val dayStart = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
    private val campaigns = listOf(
        Campaign(1, "campaign-geod", "GEOD Hunt", dayStart - 7 * DAY, dayStart + 30 * DAY, 1000, 20, 5, 1,
            "Find GEOD gift packs around you and claim them.", mapOf("GEOD" to "20")),
        Campaign(2, "campaign-sol", "SOL Drop", dayStart - 1 * DAY, dayStart + 14 * DAY, 300, 10, 3, 0,
            "Gift packs holding a little SOL and GEOD.", mapOf("SOL" to "0.001", "GEOD" to "5")),
    )

    /** Runs the API [name] on the request [b]; returns the answer's data or throws ApiError / UnknownApi. */
    fun call(name: String, b: JsonObject, solanaRpc: String): Any? = when (name) {
        "getAppConfig" -> appConfig(solanaRpc)
        "getAppVersion" -> latest
        "getUserInfo" -> userInfo(user(b))
        "setUserInfo" -> setUserInfo(user(b), b)
        "checkin" -> checkin(user(b))
        "getTransactions" -> user(b).transactions.let { page(if (b.bool("sort", true)) it.asReversed() else it, b.int("page"), b.int("pageSize")) }
            .let { (total, records) -> mapOf("pageTotal" to total, "records" to records) }
        "preRecharge" -> "order-${++seq}".also { orders[it] = user(b).phoneNo to b.long("amount").also { a -> if (a <= 0) throw ApiError(400, "Invalid amount") } }
        "recharge" -> recharge(user(b), b)
        "withdraw" -> withdraw(user(b), b.strList("symbols"))
        "getCampaignList" -> user(b).let { u -> campaigns.map { campaignInfo(it, u) } }
        "getGlobalNotifications" -> criticalHits()
        "getLeaderboard" -> leaderboard(user(b), b)
        "getGiftPackList" -> giftPackList(user(b), b.points("coordinates"))
        "createGiftPack" -> createGiftPack(user(b), hexagon(b.str("hexagonId")))
        "claimGiftPack" -> claim(user(b), b, first = false)
        "getFirstGiftPackList" -> user(b).let { u -> packs.values.filter { it.firstFor == u.phoneNo }.map(::packInfo) }
        "createFirstGiftPack" -> createFirstGiftPack(user(b), hexagon(b.str("hexagonId")))
        "claimFirstGiftPack" -> claim(user(b), b, first = true)
        "getCaptchaSlider" -> UUID.randomUUID().toString().let { id ->
            // A percentage of the slider's track, as TouchTrackingSlider reads it.
            mapOf("verifyId" to id, "targetPosition" to Random.nextLong(20, 91).also { captchas[id] = it })
        }
        "digChest" -> digChest(user(b), b.int("geodAmount"), hexagon(b.str("hexagonId")))
        "getChainLinkQuest" -> questSummary(user(b))
        "getChainLinkQuestById" -> quest(user(b), b.str("chainLinkQuestID")).let { q ->
            mapOf("completedFlag" to (q.completed != null), "stories" to stories(q), "records" to q.records)
        }
        "buyClues" -> buyClues(user(b), quest(user(b), b.str("chainLinkQuestID")), b.int("amount"))
        "createHiddenNotes" -> createNote(user(b), hexagon(b.str("hexagonId")), b.str("notes"), b.optStr("shareImageID"))
        "getHiddenNotes" -> hiddenNotes(user(b), b.int("type"), b.int("page"), b.bool("sort", true))
        "getNotes" -> mapOf("maxNoteNumPerDay" to NOTES_PER_DAY, "userCreateNum" to notesToday(user(b)), "quotes" to QUOTES)
        "recordUserSharing" -> user(b).let { it.shares += b.int("shareType") to b.int("platform"); "success" }
        "getAirdropToken" -> airdrop(user(b))
        "geodSwap" -> swap(user(b), b.str("symbol"), b.str("amount"))
        "getTokenPrice" -> PRICES.map { (s, p) -> mapOf("symbol" to s, "price" to p) }
        "getTwitterReward" -> communityReward(b, "X") { u -> (u.xFlag != 0).also { u.xFlag = 1 } }
        "getDiscordReward" -> communityReward(b, "Discord") { u -> u.discordFlag.also { u.discordFlag = true } }
        else -> throw UnknownApi()
    }

    // ---- config ----

    private fun appConfig(rpc: String) = mapOf(
        "slideSwitch" to false,
        "theme" to "",
        "avatar" to mapOf("url" to "https://assets.example/avatar/", "amount" to 12),
        "giftPack" to mapOf("price" to PACK_PRICE, "maxPerDay" to PACKS_PER_DAY, "resolution" to GIFT_RES,
            "multiplier" to 2, "regionLeaderboardResolution" to REGION_RES),
        "txConf" to mapOf("solanaRpc" to rpc, "geodMint" to GEOD_MINT, "to" to TREASURY),
        "tokenConfig" to listOf(
            mapOf("symbol" to "GEOD", "name" to "GEOD", "decimals" to 6, "mint" to GEOD_MINT,
                "image" to "https://assets.example/token/geod.png", "websiteUrl" to "", "coinmarketcapUrl" to ""),
            mapOf("symbol" to "SOL", "name" to "Solana", "decimals" to 9, "mint" to "",
                "image" to "https://assets.example/token/sol.png", "websiteUrl" to "https://solana.com", "coinmarketcapUrl" to ""),
        ),
        "rewardConfig" to mapOf("airDropRewards" to mapOf("switch" to true, "rewards" to AIRDROP),
            "discord" to mapOf("switch" to true, "rewards" to COMMUNITY_REWARD),
            "x" to mapOf("switch" to true, "rewards" to COMMUNITY_REWARD)),
        "referralConfig" to REFERRAL,
        "digAmount" to DIG_AMOUNTS,
        "checkinConf" to CHECKIN,
        "swapConf" to mapOf("switchFlag" to false, "fee" to 0.2, "refreshTime" to 30),
        "chainLinkConf" to mapOf("switch" to true, "cluesPrice" to mapOf("symbol" to "GEOD", "amounts" to CLUE_PRICES)),
    )

    // ---- users, balances, transactions ----

    /** The caller (by phoneNo, or the token field where the app puts the device id); made on first sight. */
    private fun user(b: JsonObject): User {
        val phone = b.optStr("phoneNo").ifEmpty { b.optStr("token") }
        if (phone.isEmpty()) throw ApiError(401, "Missing phoneNo")
        return users.getOrPut(phone) { User(phone, "TorteVia-" + base58(hash(phone)).take(8)) }
    }

    private fun userInfo(u: User) = mapOf(
        "phoneNo" to u.phoneNo, "userName" to u.userName, "avatarUrl" to u.avatarUrl, "referralCode" to u.referralCode,
        "referralCount" to u.referralCount, "walletAddress" to u.walletAddress, "airdropFlag" to u.airdropFlag,
        "xFlag" to u.xFlag, "followStatus" to u.xFlag, "discordFlag" to u.discordFlag,
        "balance" to u.balance.mapValues { fmt(it.value) },
        "tokenAccStatus" to u.balance.map { (s, v) ->
            mapOf("symbol" to s, "tokenAddr" to (u.walletAddress?.let { base58(hash("$it/$s")) } ?: ""), "balance" to fmt(v), "status" to (u.walletAddress != null))
        },
        "isSGTOwner" to false, "checkinNum" to streak(u), "checkinFlag" to (u.lastCheckin == today()),
    )

    private fun setUserInfo(u: User, b: JsonObject): String {
        // A code that is someone else's binds that user as the inviter (once); the caller's own code is kept.
        // An unknown code refuses the whole call before anything is stored.
        val code = b.optStr("referralCode")
        val inviter = if (code.isNotEmpty() && code != u.referralCode && u.referredBy == null)
            users.values.firstOrNull { it.referralCode == code } ?: throw ApiError(611, "Unknown referral code") else null
        b.optStr("userName").takeIf { it.isNotBlank() }?.let { u.userName = it.trim().take(32) }
        b.optStr("avatarUrl").takeIf { it.isNotBlank() }?.let { u.avatarUrl = it }
        b.optStr("walletAddress").takeIf { it.isNotBlank() }?.let { u.walletAddress = it }
        if (inviter != null) {
            u.referredBy = inviter.phoneNo
            inviter.referralCount++
            REFERRAL[inviter.referralCount.toString()]?.let { credit(inviter, "Referral reward", TX_REWARD, null, mapOf("GEOD" to BigDecimal(it))) }
        }
        return "success"
    }

    private fun credit(u: User, name: String, type: Int, campaign: String?, tokens: Map<String, BigDecimal>, to: String? = null) {
        tokens.forEach { (s, v) -> u.balance[s] = (u.balance[s] ?: BigDecimal.ZERO) + v }
        u.transactions += mapOf("transactionHash" to base58(hash("${u.phoneNo}/${++seq}")), "name" to name, "to" to to,
            "date" to System.currentTimeMillis(), "campaignName" to campaign, "type" to type, "tokens" to tokens.mapValues { fmt(it.value) })
    }

    private fun charge(u: User, symbol: String, amount: BigDecimal, name: String, type: Int) {
        if ((u.balance[symbol] ?: BigDecimal.ZERO) < amount) throw ApiError(603, "Insufficient $symbol balance")
        credit(u, name, type, null, mapOf(symbol to amount.negate()))
    }

    private fun streak(u: User) = if (u.lastCheckin != null && u.lastCheckin!! >= today().minusDays(1)) u.checkinNum else 0

    private fun checkin(u: User): String {
        if (u.lastCheckin == today()) throw ApiError(610, "You have already checked in today")
        u.checkinNum = streak(u) % CHECKIN.size + 1
        u.lastCheckin = today()
        credit(u, "Daily check-in", TX_CHECKIN, null, mapOf("GEOD" to BigDecimal(CHECKIN[u.checkinNum - 1])))
        return "success"
    }

    private fun recharge(u: User, b: JsonObject): String {
        val (owner, amount) = orders[b.str("preId")] ?: throw ApiError(612, "Unknown order")
        if (owner != u.phoneNo) throw ApiError(612, "Unknown order")
        if (b.str("signature").isBlank()) throw ApiError(400, "Missing signature")
        orders.remove(b.str("preId"))
        credit(u, "Top up", TX_RECHARGE, null, mapOf("GEOD" to BigDecimal(amount)))
        return "success"
    }

    private fun withdraw(u: User, symbols: List<String>): String {
        val wallet = u.walletAddress ?: throw ApiError(608, "Please set a wallet address first")
        val out = symbols.associateWith { u.balance[it] ?: BigDecimal.ZERO }.filterValues { it.signum() > 0 }
        if (out.isEmpty()) throw ApiError(613, "Nothing to withdraw")
        credit(u, "Withdraw", TX_WITHDRAW, null, out.mapValues { it.value.negate() }, to = wallet)
        return "success"
    }

    /** Swaps [amount] of [symbol] into GEOD at the price of getTokenPrice (GEOD per unit of [symbol]). */
    private fun swap(u: User, symbol: String, amount: String): String {
        val price = PRICES[symbol]?.let(::BigDecimal) ?: throw ApiError(614, "Unsupported token $symbol")
        val tokens = amount.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: throw ApiError(400, "Invalid amount")
        if ((u.balance[symbol] ?: BigDecimal.ZERO) < tokens) throw ApiError(603, "Insufficient $symbol balance")
        credit(u, "Swap", TX_SWAP, null, mapOf(symbol to tokens.negate(), "GEOD" to tokens * price))
        return "success"
    }

    private fun airdrop(u: User): String {
        if (u.walletAddress == null) throw ApiError(608, "Please set a wallet address first")
        if (u.airdropFlag) throw ApiError(615, "The airdrop has already been received")
        u.airdropFlag = true
        credit(u, "Airdrop", TX_REWARD, null, mapOf("GEOD" to BigDecimal(AIRDROP)))
        return "success"
    }

    /** X / Discord: the app sends TwitterUserInfo with token = device id; [alreadyThenMark] marks the flag. */
    private fun communityReward(b: JsonObject, what: String, alreadyThenMark: (User) -> Boolean): String {
        val u = user(b)
        if (b.optStr("userId").isEmpty()) throw ApiError(400, "Missing userId")
        if (alreadyThenMark(u)) throw ApiError(615, "The $what reward has already been received")
        credit(u, "$what reward", TX_REWARD, null, mapOf("GEOD" to BigDecimal(COMMUNITY_REWARD)))
        return "success"
    }

    // ---- campaigns and gift packs ----

    private fun claimedToday(c: Campaign, u: User? = null) = packs.values.count {
        it.campaign == c && it.firstFor == null && it.claimTime?.let(::dayOf) == today() && (u == null || it.claimedBy == u.phoneNo)
    }.toLong()

    private fun createdToday(c: Campaign, u: User? = null) = packs.values.count {
        it.campaign == c && it.firstFor == null && dayOf(it.created) == today() && (u == null || it.creator == u.phoneNo)
    }.toLong()

    private fun campaignInfo(c: Campaign, u: User) = mapOf(
        "type" to c.type, "campaignID" to c.id, "name" to c.name, "start" to c.start, "end" to c.end,
        "dailyGiftPackNum" to c.dailyPacks, "allClaimedGiftPackNum" to claimedToday(c), "dailyClaimLimit" to c.dailyClaim,
        "dailyCreateLimit" to c.dailyCreate, "generatedGiftPackNum" to createdToday(c), "claimGiftPackNum" to claimedToday(c, u),
        "isPromoted" to c.promoted, "description" to c.description,
        // TokenDetail is not in the app yet: amount per pack and the day's pool are a guess at its shape.
        "tokens" to c.tokens.mapValues { (_, v) -> mapOf("amount" to v, "total" to fmt(BigDecimal(v) * BigDecimal(c.dailyPacks))) },
    )

    private fun todayCount(c: Campaign, u: User) = mapOf(
        "generatedGiftPackNum" to createdToday(c), "dailyGiftPackNum" to c.dailyPacks, "allClaimedGiftPackNum" to claimedToday(c),
        "claimGiftPackNum" to claimedToday(c, u), "createGiftPackNum" to createdToday(c, u), "campaignID" to c.id,
    )

    private fun packInfo(p: Pack) = mapOf(
        "giftPackID" to p.id, "campaignID" to p.campaign.id, "hexagonId" to p.hexagonId, "phoneNo" to p.claimedBy,
        "claimTime" to p.claimTime, "latitude" to p.lat, "longitude" to p.lng, "transactionType" to TX_CLAIM,
        "multiplier" to p.multiplier, "campaignName" to p.campaign.name, "tokens" to p.tokens(),
    )

    private fun Pack.tokens() = campaign.tokens.mapValues { fmt(BigDecimal(it.value) * BigDecimal(multiplier.toString())) }

    private fun newPack(c: Campaign, hex: String, multiplier: Float, creator: String?, firstFor: String? = null): Pack {
        val center = h3?.cellToLatLng(hex)
        return Pack("gp-${++seq}", c, hex, center?.lat ?: 0.0, center?.lng ?: 0.0, multiplier, creator, firstFor, System.currentTimeMillis())
            .also { packs[it.id] = it }
    }

    /** Packs not yet claimed inside the area the four corners span; the area's cells are seeded on first sight. */
    private fun giftPackList(u: User, corners: List<Pair<Double, Double>>): Any {
        if (corners.size < 3) throw ApiError(400, "coordinates need at least three points")
        val (minLat, maxLat) = corners.minOf { it.first } to corners.maxOf { it.first }
        val (minLng, maxLng) = corners.minOf { it.second } to corners.maxOf { it.second }
        val km2 = (maxLat - minLat) * 111.0 * (maxLng - minLng) * 111.0 * cos(Math.toRadians((minLat + maxLat) / 2))
        if (h3 != null && km2 / CELL_KM2 <= MAX_SEED_CELLS) {
            h3.polygonToCellAddresses(corners.map { LatLng(it.first, it.second) }, null, GIFT_RES).forEach(::seed)
        }
        val list = packs.values.filter {
            it.claimedBy == null && it.firstFor == null && it.lat in minLat..maxLat && it.lng in minLng..maxLng
        }.map(::packInfo)
        return mapOf("groupedByHexagon" to list.groupBy { it["hexagonId"] }, "claimGiftPack" to campaigns.map { todayCount(it, u) },
            "giftList" to list, "timestamp" to System.currentTimeMillis())
    }

    /** About one cell in five holds one or two packs, the same ones on every run. */
    private fun seed(hex: String) {
        if (!seeded.add(hex)) return
        val rnd = Random(hex.hashCode())
        if (rnd.nextInt(5) != 0) return
        repeat(1 + rnd.nextInt(2)) { newPack(campaigns[rnd.nextInt(campaigns.size)], hex, MULTIPLIERS[rnd.nextInt(MULTIPLIERS.size)], null) }
    }

    /** A player hides a pack of the first running campaign with room left, paying the pack price. */
    private fun createGiftPack(u: User, hex: String): Boolean {
        val now = System.currentTimeMillis()
        val mine = campaigns.sumOf { createdToday(it, u) }
        if (mine >= PACKS_PER_DAY) throw ApiError(604, "You have reached today's limit of gift packs")
        val c = campaigns.firstOrNull { now in it.start..it.end && createdToday(it, u) < it.dailyCreate && createdToday(it) < it.dailyPacks }
            ?: throw ApiError(604, "No campaign can take more gift packs today")
        charge(u, "GEOD", BigDecimal(PACK_PRICE), "Create gift pack", TX_CREATE)
        newPack(c, hex, 1f, u.phoneNo)
        return true
    }

    /** A newcomer's packs: three in the hexagon they stand in, made once. */
    private fun createFirstGiftPack(u: User, hex: String): Boolean {
        if (packs.values.any { it.firstFor == u.phoneNo }) return false
        repeat(3) { newPack(campaigns[0], hex, 1f, null, firstFor = u.phoneNo) }
        return true
    }

    private fun claim(u: User, b: JsonObject, first: Boolean): String? {
        val verifyId = b.optStr("verifyId")
        if (verifyId.isNotEmpty()) {
            val target = captchas.remove(verifyId) ?: throw ApiError(601, "The verification has expired, please try again")
            if (abs(b.optLong("currentPosition", -1000) - target) > 6) throw ApiError(601, "Verification failed")
        }
        val ids = b.strList("giftPackIDs").ifEmpty { throw ApiError(400, "No gift pack given") }
        val chosen = ids.map { id ->
            packs[id]?.takeIf { it.claimedBy == null && (it.firstFor == null) != first && (!first || it.firstFor == u.phoneNo) }
                ?: throw ApiError(604, "This gift pack has already been claimed")
        }
        if (!first) chosen.groupBy { it.campaign }.forEach { (c, ps) ->
            if (claimedToday(c, u) + ps.size > c.dailyClaim) throw ApiError(605, "You have reached today's claim limit for ${c.name}")
            if (claimedToday(c) + ps.size > c.dailyPacks) throw ApiError(605, "All of today's gift packs of ${c.name} are gone")
        }
        val now = System.currentTimeMillis()
        chosen.forEach { p ->
            p.claimedBy = u.phoneNo
            p.claimTime = now
            credit(u, "Claim gift pack", TX_CLAIM, p.campaign.name, p.tokens().mapValues { BigDecimal(it.value) })
        }
        return startQuest(u, chosen.last().hexagonId)
    }

    /** Recent claims of packs above the config multiplier, newest first (HighMultipleDetail is not in the app: a guess). */
    private fun criticalHits() = packs.values.filter { it.claimTime != null && it.multiplier > 2f }.sortedByDescending { it.claimTime }.take(20).map { p ->
        val u = users[p.claimedBy]
        mapOf("userName" to displayName(u), "avatarUrl" to u?.avatarUrl, "multiplier" to p.multiplier, "campaignName" to p.campaign.name,
            "hexagonId" to p.hexagonId, "tokens" to p.tokens(), "claimTime" to p.claimTime)
    }

    // ---- digging, chain-link quests ----

    /** Pays [geod] GEOD to dig; the chest gives back 0.5x to 3x of it, the notes hidden there, and a quest step if this is its target. */
    private fun digChest(u: User, geod: Int, hex: String): Any {
        if (geod !in DIG_AMOUNTS) throw ApiError(400, "Invalid dig amount")
        charge(u, "GEOD", BigDecimal(geod), "Dig chest", TX_DIG)
        val now = System.currentTimeMillis()
        val rnd = Random(hash("${u.phoneNo}/$hex/${++seq}").hashCode())
        val won = BigDecimal(geod) * BigDecimal(listOf("0.5", "1", "1", "1.5", "2", "3")[rnd.nextInt(6)])
        val tokens = linkedMapOf("GEOD" to won)
        val found = notes.filter { it.hexagonId == hex && it.digger == null && it.creator != u.phoneNo }
        found.forEach { it.digger = u.phoneNo; it.digTime = now }
        val q = quests.values.firstOrNull { it.owner == u.phoneNo && it.completed == null && it.targets[it.step] == hex }
        if (q != null) {
            val reward = stepReward(q.step)
            tokens["GEOD"] = won + reward
            q.records += clue(q, q.step, SUCCESS)
            q.step++
            if (q.step == q.targets.size) q.completed = now else q.records += clue(q, q.step, BASIC)
        }
        credit(u, "Dig chest", TX_DIG, null, tokens)
        return mapOf("tokens" to tokens.mapValues { fmt(it.value) },
            "notes" to found.map { mapOf("createUserName" to displayName(users[it.creator]), "content" to it.text) },
            "chainLinkQuestID" to q?.id)
    }

    private fun startQuest(u: User, from: String): String? {
        val h3 = h3 ?: return null
        if (quests.values.any { it.owner == u.phoneNo && it.completed == null }) return null
        val today = quests.values.filter { dayOf(it.created) == today() }
        if (today.count { it.owner == u.phoneNo } >= QUESTS_PER_DAY || today.size >= QUESTS_ALL_PER_DAY) return null
        val id = "quest-${++seq}"
        val rnd = Random(id.hashCode())
        val targets = ArrayList<String>()
        repeat(QUEST_STEPS) { i -> targets += h3.gridRing(targets.lastOrNull() ?: from, 2 + i).let { it[rnd.nextInt(it.size)] } }
        return Quest(id, u.phoneNo, from, targets, System.currentTimeMillis()).also { quests[id] = it; it.records += clue(it, 0, BASIC) }.id
    }

    private fun quest(u: User, id: String) = quests[id]?.takeIf { it.owner == u.phoneNo } ?: throw ApiError(616, "Quest not found")

    private fun stepReward(step: Int) = BigDecimal(5 * (step + 1))

    /** A CluesDetails record for [step]: basic and advanced give words, premium and success the place. */
    private fun clue(q: Quest, step: Int, level: Int): Map<String, Any?> {
        val h3 = h3!!
        val from = h3.cellToLatLng(if (step == 0) q.start else q.targets[step - 1])
        val to = h3.cellToLatLng(q.targets[step])
        val dist = distanceM(from, to)
        val dir = DIRECTIONS[((bearing(from, to) + 22.5) / 45).toInt() % 8]
        val content = when (level) {
            BASIC -> "The next chest lies somewhere to the $dir."
            ADVANCED -> "The next chest lies about ${(dist / 50).roundToInt() * 50} m to the $dir of your last find."
            PREMIUM -> "The next chest is marked on the map."
            else -> "Chest ${step + 1} found."
        }
        val exact = level >= PREMIUM
        return mapOf("chainLinkQuestID" to q.id, "index" to q.records.size + 1, "hexagonId" to q.targets[step].takeIf { exact },
            "cluesType" to level, "clues" to mapOf("content" to content, "lat" to to.lat.takeIf { exact }, "lng" to to.lng.takeIf { exact }),
            "reward" to mapOf("symbol" to "GEOD", "amount" to stepReward(step).toDouble()))
    }

    /** Pays a price from chainLinkConf.cluesPrice for the next clue of the current step: the first price buys advanced, the second premium. */
    private fun buyClues(u: User, q: Quest, amount: Int): Any {
        if (q.completed != null) throw ApiError(617, "This quest is already completed")
        val level = CLUE_PRICES.indexOf(amount).takeIf { it >= 0 }?.plus(ADVANCED) ?: throw ApiError(400, "Unknown clue price")
        charge(u, "GEOD", BigDecimal(amount), "Buy clue", TX_CLUES)
        return clue(q, q.step, level).also { q.records += it }
    }

    private fun questSummary(u: User): Any {
        val mine = quests.values.filter { it.owner == u.phoneNo }
        return mapOf("dailyUserCompleteMaxNum" to QUESTS_PER_DAY, "dailyAllGenerateMaxNum" to QUESTS_ALL_PER_DAY,
            "allGeneratedNum" to quests.values.count { dayOf(it.created) == today() },
            "userCompletedNum" to mine.count { it.completed?.let(::dayOf) == today() },
            "inProcess" to mine.filter { it.completed == null }.map { it.records }, "completed" to mine.filter { it.completed != null }.map { it.records })
    }

    private fun stories(q: Quest) = (0..minOf(q.step, q.targets.size - 1)).map { i ->
        mapOf("name" to "Chapter ${i + 1}", "content" to STORY[i % STORY.size])
    }

    // ---- notes ----

    private fun notesToday(u: User) = notes.count { it.creator == u.phoneNo && dayOf(it.created) == today() }

    private fun createNote(u: User, hex: String, text: String, image: String): String {
        if (text.isBlank()) throw ApiError(400, "The note is empty")
        if (notesToday(u) >= NOTES_PER_DAY) throw ApiError(607, "You have hidden as many notes as allowed today")
        return Note("note-${++seq}", hex, text, u.phoneNo, image, System.currentTimeMillis()).also { notes += it }.id
    }

    /** type 0: the notes the caller hid; type 1: the notes the caller dug up. */
    private fun hiddenNotes(u: User, type: Int, page: Int, newestFirst: Boolean): Any {
        val list = notes.filter { if (type == 1) it.digger == u.phoneNo else it.creator == u.phoneNo }
            .sortedBy { if (type == 1) it.digTime else it.created }
        val (total, records) = page(if (newestFirst) list.asReversed() else list, page, NOTES_PAGE)
        return mapOf("pageTotal" to total, "records" to records.map {
            mapOf("hexagonId" to it.hexagonId, "notes" to it.text, "createPhoneNo" to it.creator, "createUserName" to displayName(users[it.creator]),
                "shareImageID" to it.image, "createTime" to it.created, "digPhoneNo" to it.digger,
                "digUserName" to it.digger?.let { d -> displayName(users[d]) }, "digTime" to it.digTime)
        })
    }

    // ---- leaderboards ----

    /** GIFT: packs claimed; SOL / GEOD: balance; an H3 cell: packs claimed inside it. The caller's row comes back as userRanking. */
    private fun leaderboard(me: User, b: JsonObject): Any {
        val board = b.str("leaderboardName")
        val measure: (User) -> BigDecimal = when {
            board == "GIFT" -> { u -> BigDecimal(packs.values.count { it.claimedBy == u.phoneNo && it.firstFor == null }) }
            board == "SOL" || board == "GEOD" -> { u -> u.balance[board] ?: BigDecimal.ZERO }
            isCell(board) -> { u ->
                val h3 = h3!!
                val res = h3.getResolution(board)
                BigDecimal(packs.values.count { it.claimedBy == u.phoneNo && it.firstFor == null && h3.cellToParentAddress(it.hexagonId, res) == board })
            }
            else -> throw ApiError(400, "Unknown leaderboard $board")
        }
        val rows = users.values.map { it to measure(it) }.filter { it.second.signum() > 0 }
            .sortedWith(compareByDescending<Pair<User, BigDecimal>> { it.second }.thenBy { it.first.phoneNo })
            .mapIndexed { i, (u, v) -> u to row(u, v, i + 1L) }
        val ordered = if (b.bool("sort", true)) rows else rows.asReversed()
        return mapOf("userRanking" to (rows.firstOrNull { it.first == me }?.second ?: row(me, measure(me), 0)),
            "leaderboards" to page(ordered.map { it.second }, b.int("page"), b.int("pageSize")).second)
    }

    private fun row(u: User, v: BigDecimal, rank: Long) =
        mapOf("count" to fmt(v), "rank" to rank, "userName" to displayName(u), "avatarUrl" to u.avatarUrl, "walletAddress" to (u.walletAddress ?: ""))

    // ---- helpers ----

    private fun hexagon(id: String): String {
        if (h3 != null && !isCell(id)) throw ApiError(400, "Not a hexagon: $id")
        return id
    }

    private fun isCell(id: String) = runCatching { h3?.isValidCell(id) == true }.getOrDefault(false)

    private fun displayName(u: User?) = u?.userName ?: u?.let { "Explorer-" + it.phoneNo.takeLast(4) } ?: ""

    /** Pages of [size] (page 1 first): the number of pages and the records of [page]. */
    private fun <T> page(all: List<T>, page: Int, size: Int): Pair<Int, List<T>> {
        val n = size.coerceAtLeast(1)
        return (all.size + n - 1) / n to all.drop((page.coerceAtLeast(1) - 1) * n).take(n)
    }

    private fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)
    private fun dayOf(ms: Long): LocalDate = Instant.ofEpochMilli(ms).atOffset(ZoneOffset.UTC).toLocalDate()

    private fun distanceM(a: LatLng, b: LatLng): Double {
        val dLat = Math.toRadians(b.lat - a.lat)
        val dLng = Math.toRadians(b.lng - a.lng)
        val h = sin(dLat / 2).let { it * it } + cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLng / 2).let { it * it }
        return 2 * 6_371_000 * atan2(sqrt(h), sqrt(1 - h))
    }

    private fun bearing(a: LatLng, b: LatLng): Double {
        val (la1, la2, dLng) = Triple(Math.toRadians(a.lat), Math.toRadians(b.lat), Math.toRadians(b.lng - a.lng))
        val deg = Math.toDegrees(atan2(sin(dLng) * cos(la2), cos(la1) * sin(la2) - sin(la1) * cos(la2) * cos(dLng)))
        return (deg + 360) % 360
    }

    companion object {
        const val DAY = 86_400_000L
        const val GIFT_RES = 10
        const val REGION_RES = 3
        const val CELL_KM2 = 0.015
        const val MAX_SEED_CELLS = 3000
        const val PACK_PRICE = 10L
        const val PACKS_PER_DAY = 5L
        const val AIRDROP = 50
        const val COMMUNITY_REWARD = 25
        const val NOTES_PER_DAY = 5
        const val NOTES_PAGE = 10
        const val QUEST_STEPS = 3
        const val QUESTS_PER_DAY = 3
        const val QUESTS_ALL_PER_DAY = 100
        // cluesType values follow the app's ClueLevel order.
        const val BASIC = 0
        const val ADVANCED = 1
        const val PREMIUM = 2
        const val SUCCESS = 3
        // TransactionsInfoMode.type values (the app only passes them on).
        const val TX_CLAIM = 1
        const val TX_CREATE = 2
        const val TX_DIG = 3
        const val TX_CHECKIN = 4
        const val TX_RECHARGE = 5
        const val TX_WITHDRAW = 6
        const val TX_SWAP = 7
        const val TX_CLUES = 8
        const val TX_REWARD = 9
        val DIG_AMOUNTS = listOf(1, 2, 10)
        val CHECKIN = listOf(5, 5, 10, 10, 15, 20, 50)
        val CLUE_PRICES = listOf(5, 15)
        val REFERRAL = linkedMapOf("1" to 50, "5" to 300, "10" to 800)
        val MULTIPLIERS = listOf(1f, 1f, 1f, 1f, 2f, 2f, 5f, 10f)
        val PRICES = linkedMapOf("SOL" to "2000")
        val DIRECTIONS = listOf("north", "north-east", "east", "south-east", "south", "south-west", "west", "north-west")
        val QUOTES = listOf("Look up, the sky is yours today.", "Someone was here before you.", "Keep walking, treasure hunter.",
            "Every hexagon has a story.", "Leave the map better than you found it.")
        val STORY = listOf("A torn map leads out of the city.", "The second mark hides near water.", "The last chest waits where the paths cross.")
        val GEOD_MINT = base58(MessageDigest.getInstance("SHA-256").digest("stand-in GEOD mint".toByteArray()))
        val TREASURY = base58(MessageDigest.getInstance("SHA-256").digest("stand-in treasury".toByteArray()))

        fun fmt(v: BigDecimal): String = v.stripTrailingZeros().toPlainString()

        fun hash(s: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(s.toByteArray())

        private const val ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

        fun base58(bytes: ByteArray): String {
            var n = BigInteger(1, bytes)
            val sb = StringBuilder()
            val b58 = BigInteger.valueOf(58)
            while (n.signum() > 0) { val (q, r) = n.divideAndRemainder(b58); sb.append(ALPHABET[r.toInt()]); n = q }
            bytes.takeWhile { it.toInt() == 0 }.forEach { _ -> sb.append('1') }
            return sb.reverse().toString()
        }
    }
}
