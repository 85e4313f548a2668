/*
 * Replaces the crosshair targeting step while the Parkinson's tremor is active. The camera's yaw
 * and pitch get the tremor offsets from ClientState, then a block ray and an entity ray are cast
 * along that skewed direction out to the player's block and entity reach. The nearer hit is
 * written to the client's target fields. When not shaking, or when the camera entity, world or
 * player is null, it returns early and the original targeting runs.
 */
package com.quaratia.disabilities.mixin;

import com.quaratia.disabilities.client.ClientState;

import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3966;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Parkinson's: while shaking, the crosshair target is picked along an aim
 * direction offset by the tremor, so a wrong block or entity may be hit.
 * Reimplements GameRenderer.method_3190's targeting ray casts with that offset.
 */
@Mixin(class_757.class)
public class CrosshairDriftMixin {

    @Inject(method = "method_3190", at = @At("HEAD"), cancellable = true)
    private void disabilities$driftAim(float tickDelta, CallbackInfo ci) {
        if (!ClientState.parkinsonsShaking()) return;
        class_310 mc = class_310.method_1551();
        class_1297 cam = mc.method_1560();
        if (cam == null || mc.field_1687 == null || mc.field_1724 == null) return;

        // Offset the aim direction by the current tremor yaw/pitch (degrees)
        float yaw = cam.method_5705(tickDelta) + ClientState.parkinsonsYaw();
        // Clamping keeps the skewed pitch a valid look angle; a pitch of 85 plus a tremor offset
        // of 10 gives 90, not 95.
        float pitch = class_3532.method_15363(cam.method_5695(tickDelta) + ClientState.parkinsonsPitch(), -90f, 90f);
        class_243 dir = class_243.method_1030(pitch, yaw);

        class_243 start = cam.method_5836(tickDelta);
        double blockReach = mc.field_1724.method_55754();
        double entityReach = mc.field_1724.method_55755();

        class_239 blockHit = mc.field_1687.method_17742(new class_3959(start,
                start.method_1019(dir.method_1021(blockReach)),
                class_3959.class_3960.field_17559, class_3959.class_242.field_1348, cam));

        class_243 entityEnd = start.method_1019(dir.method_1021(entityReach));
        // The camera entity's box is stretched along the whole entity ray and grown by 1.0, so
        // entities beside the ray are candidates; squared reach caps the distance.
        class_238 box = cam.method_5829().method_18804(dir.method_1021(entityReach)).method_1014(1.0);
        class_3966 entityHit = class_1675.method_18075(cam, start, entityEnd, box,
                e -> !e.method_7325() && e.method_5863(), entityReach * entityReach);

        class_239 hit = blockHit;
        // Cleared first so a stale entity from the last frame isn't kept when the block wins or
        // nothing is hit.
        mc.field_1692 = null;
        if (entityHit != null) {
            double eDistSq = start.method_1025(entityHit.method_17784());
            // A block result of type field_1333 counts as MAX_VALUE, so any entity hit beats it;
            // otherwise the strictly nearer hit wins and ties go to the block.
            double bDistSq = blockHit.method_17783() != class_239.class_240.field_1333
                    ? start.method_1025(blockHit.method_17784()) : Double.MAX_VALUE;
            if (eDistSq < bDistSq) { hit = entityHit; mc.field_1692 = entityHit.method_17782(); }
        }
        mc.field_1765 = hit;
        ci.cancel(); // skip the original targeting
    }
}
