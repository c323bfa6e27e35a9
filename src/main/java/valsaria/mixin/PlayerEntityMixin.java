package valsaria.mixin;

import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Spawns particles around players who have the Slateskin effect combination
@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void slateskin$addParticleEffects(CallbackInfo ci) {
        // The mixin class is merged into the player class, so this cast yields the ticking player.
        class_1657 player = (class_1657) (Object) this;

        // Only add particles on server-side
        if (player.method_37908().field_9236) {
            return;
        }

        // Check if player has all three Slateskin effects
        boolean hasSlowness = player.method_6059(class_1294.field_5909);
        boolean hasAbsorption = player.method_6059(class_1294.field_5898);
        // Looked up one at a time; any other source giving all three at amplifier 1 or more also
        // triggers the particles.
        boolean hasResistance = player.method_6059(class_1294.field_5907);

        if (hasSlowness && hasAbsorption && hasResistance) {
            // Verify the amplifiers are at least 1 (our specific combination)
            boolean correctAmplifiers =
                player.method_6112(class_1294.field_5909).method_5578() >= 1 &&
                player.method_6112(class_1294.field_5898).method_5578() >= 1 &&
                player.method_6112(class_1294.field_5907).method_5578() >= 1;

            // Particles are spawned through the server world so they reach nearby clients; the
            // client branch returned earlier.
            if (correctAmplifiers && player.method_37908() instanceof class_3218 serverWorld) {
                // Only show particles every 8 ticks for performance
                if (player.field_6012 % 8 == 0) {
                    // Both checks use the player's age counter, so the particles stay in step with
                    // the player's own ticks, not world time.
                    serverWorld.method_65096(class_2398.field_11251,
                        player.method_23317(), player.method_23318() + 0.5, player.method_23321(),
                        2, 0.2, 0.3, 0.2, 0.01);
                }

                // Additional particles
                if (player.field_6012 % 20 == 0) { // Every second
                    // At tick counts divisible by 40 both bursts fire in the same tick, since 40
                    // is a multiple of both 8 and 20.
                    serverWorld.method_65096(class_2398.field_11205,
                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                        1, 0.3, 0.3, 0.3, 0.05);
                }
            }
        }
    }
}
