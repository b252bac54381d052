/*
 * Keeps a RagdollSync for each recorded death until its game-time expiry, and sends it during
 * player ticks. A server player with the mod gets each record in their level within 64 blocks
 * once, tracked by entity id in sentTo. Expired records are pruned only inside those ticks. Logout
 * forgets the player's id, so records still alive are sent to them again later.
 */
package com.brarira.ragdollified.server;

import static com.brarira.ragdollified.config.CommonConfig.*;

import com.brarira.ragdollified.network.ModNetwork.RagdollSync;
import com.brarira.ragdollified.platform.*;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Ragdolls kept for their lifetime, each sent once to each player with the mod within 64 blocks. */
public final class ServerRagdollSyncManager {

    private static final List<Rec> RECORDS = new ArrayList<>();

    private ServerRagdollSyncManager() {}
    private record Rec(RagdollSync sync, Level level, long expiry, Set<Integer> sentTo) {}

    public static void record(LivingEntity e, Vec3 impulse) {
        String type = EntityType.getKey(e.getType()).toString();
        // Expiry is counted in ticks: 30 seconds gives the current game time + 600. A disabled
        // config or an excluded type records nothing.
        if (ENABLED.get() && !isExcluded(type)) RECORDS.add(new Rec(new RagdollSync(e.getId(), type, e.position(), e.yBodyRot,
                impulse), e.level(), e.level().getGameTime() + LIFETIME_SECONDS.get() * 20L, new HashSet<>()));
    }

    public static void onPlayerTick(Player player) {
        if (!(player instanceof ServerPlayer p) || !Platform.get().hasMod(p)) return;
        RECORDS.removeIf(r -> r.level.getGameTime() >= r.expiry);
        // sentTo.add is false for an id already sent, so repeats are skipped; 64 * 64 compares
        // against the squared distance.
        for (Rec r : RECORDS)
            if (r.level == p.level() && r.sync.position().distanceToSqr(p.position()) <= 64 * 64 && r.sentTo.add(p.getId()))
                Platform.get().sendToPlayer(p, r.sync);
    }

    public static void onPlayerLogout(Player p) { RECORDS.forEach(r -> r.sentTo.remove(p.getId())); }
    public static void onServerStopped() { RECORDS.clear(); }
}
