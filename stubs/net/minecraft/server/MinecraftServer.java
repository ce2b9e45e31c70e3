// Stand-in for the single-player server: a server level and the client's level over the same blocks, the joined players, and the work queued for the next tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final Map<UUID, ServerPlayer> players = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /** Starts a new world and makes the client show it. */
    public MinecraftServer() {
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        LevelData levelData = new LevelData() {
            private boolean raining;

            public boolean m_6533_() {
                return raining;
            }

            public void m_5565_(boolean raining) {
                this.raining = raining;
            }
        };
        overworld = new ServerLevel(blocks, levelData);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.singleplayerServer = this;
        minecraft.f_91073_ = new ClientLevel(blocks, levelData);
        minecraft.f_91074_ = null;
        minecraft.f_91080_ = null;
        minecraft.f_91061_.particles.clear();
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    /** The player joins: its server player, and the client's local player of the same profile. */
    public ServerPlayer join(GameProfile profile) {
        ServerPlayer player = new ServerPlayer(overworld, profile);
        players.put(profile.getId(), player);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, profile);
        minecraft.m_91403_().playerInfoMap.put(profile.getId(), new PlayerInfo(player.f_8941_.m_9290_()));
        return player;
    }

    public ServerPlayer getPlayer(UUID id) {
        return players.get(id);
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued work, then ticks the players. */
    public void tick() {
        while (!tasks.isEmpty())
            tasks.poll().run();
        players.values().forEach(ServerPlayer::m_8119_);
    }
}
