/*
 * Builds a three-tab client screen for point actions: a ranked player list, a grid of shop
 * purchase buttons, and a transfer panel with a player picker, an amount field and a Send button.
 * Clicking a tab button stores its index in currentTab and reruns m_7856_, which recreates the tab
 * buttons and then calls addTabContent to add the widgets for that tab. Purchases, transfers and
 * closing the screen each send a packet through JJCAddon.NETWORK. TransferPlayerListWidget reports
 * its pick back through setSelectedPlayer, which the Send handler reads.
 */
package misavan.addon.jjcaddon.UI.KogUI;

import java.util.HashMap;
import java.util.Map;

import misavan.addon.jjcaddon.Helpers.Network.BuyItemPacket;
import misavan.addon.jjcaddon.Helpers.Network.CloseKoganeUI;
import misavan.addon.jjcaddon.Helpers.Network.ShopData;
import misavan.addon.jjcaddon.Helpers.Network.TransferPointsPacket;
import misavan.addon.jjcaddon.JJCAddon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class KoganeUI extends Screen {

    /**
     * Index of the open tab: 0 players, 1 shop, 2 point transfer; any other value shows only the
     * tab buttons.
     */
    private int currentTab = 0;
    /**
     * Stays null until a transfer row is clicked, and Send does nothing while it is null;
     * rebuilding the tabs does not reset it.
     */
    private String selectedPlayer = null;
    private EditBox amountBox;

    /**
     * Point totals keyed by player name, read by both list widgets; a name with no entry is shown
     * and sorted as 0.
     */
    public static Map<String,Integer> playerPoints=new HashMap<>();
    private PlayerListWidget playerList;
    private TransferPlayerListWidget transferList;
    public KoganeUI() {
        super(Component.m_237113_("Kogane Actions"));
    }

    /**
     * Reruns m_169413_ and m_7856_ so the current tab's widgets are built again, which also makes
     * the transfer list take fresh point values.
     */
    public void refresh(){
        this.m_169413_();
        this.m_7856_();
    }
    public void setSelectedPlayer(String playerName) {
        this.selectedPlayer = playerName;
    }

    @Override
    protected void m_7856_() {
        this.m_169413_();

        this.m_142416_(Button.m_253074_(Component.m_237113_("PLAYERS"), b -> switchTab(0))
                .m_252987_(10, 10, 60, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("SHOP"), b -> switchTab(1))
                .m_252987_(80, 10, 60, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("POINT TRANSFER"), b -> switchTab(2))
                .m_252987_(150, 10, 120, 20).m_253136_());

        addTabContent();
    }

    /**
     * currentTab must be set before m_7856_ runs, because addTabContent reads it to choose which
     * widgets to add.
     */
    private void switchTab(int tab) {
        currentTab = tab;
        this.m_7856_();
    }

    private void addTabContent() {
        if (currentTab == 0) {
            int top = 40;
            int bottom = this.f_96544_ - 20;
int itemHeight=20;
            playerList = new PlayerListWidget(
                    Minecraft.m_91087_(),
                    this.f_96543_,
                    this.f_96544_,
                    top,
                    bottom,
                    itemHeight
            );


            playerList.m_93488_(false);
            playerList.m_93496_(false);
            this.m_142416_(playerList);
        }
        if (this.currentTab == 1) {

            int buttonHeight = 20;
            int spacingX = 8;
            int spacingY = 6;
            int maxPerRow = 3;

            // Fits three columns into the width minus 40, with 8 between them; with f_96543_ at
            // 400, buttonWidth is (400-40-16)/3 = 114, totalWidth is 358 and startX is 21, which
            // centres the grid.
            int buttonWidth = (this.f_96543_ - 40 - (spacingX * (maxPerRow - 1))) / maxPerRow;
            int totalWidth = maxPerRow * buttonWidth + (maxPerRow - 1) * spacingX;

            int startX = (this.f_96543_ - totalWidth) / 2;
            int startY = 80;

            int i = 0;
            for (var entry : ShopData.ITEMS.entrySet()) {

                // Entries fill rows left to right in the map's iteration order; the fifth entry (i
                // = 4) lands at col 1, row 1, so y = 80+26 = 106.
                int col = i % maxPerRow;
                int row = i / maxPerRow;

                int x = startX + col * (buttonWidth + spacingX);
                int y = startY + row * (buttonHeight + spacingY);

                String name = entry.getKey();
                int price = entry.getValue().price();

                // Each button captures its own item name and sends only that name to the server;
                // the price appears only in the label.
                this.m_142416_(
                        Button.m_253074_(
                                        Component.m_237113_(name + " (" + price + " Points)"),
                                        b -> JJCAddon.NETWORK.sendToServer(new BuyItemPacket(name))
                                )
                                .m_252987_(x, y, buttonWidth, buttonHeight)
                                .m_253136_()
                );

                i++;
            }
        }
        if (this.currentTab == 2) {

            int padding = 20;

            // m_88315_ recomputes these bounds with the same formulas, so both must stay
            // identical; with f_96543_ at 400, the list column is 140 wide at x 20 and the right
            // column is 100 wide at x 180.
            int leftWidth = (int)(this.f_96543_ * 0.35);
            int rightWidth = (int)(this.f_96543_ * 0.25);

            int top = (int)(this.f_96544_ * 0.20);
            int bottom = (int)(this.f_96544_ * 0.85);

            int leftX = padding;
            int rightX = leftX + leftWidth + padding;


            transferList = new TransferPlayerListWidget(
                    this,
                    Minecraft.m_91087_(),
                    leftWidth,
                    this.f_96544_,
                    top,
                    bottom,
                    20
            );
            transferList.m_93507_(leftX);
            this.m_142416_(transferList);


            int centerY = (top + bottom) / 2;

            amountBox = new EditBox(
                    this.f_96547_,
                    rightX,
                    centerY - 20,
                    rightWidth,
                    18,
                    Component.m_237113_("Amount")
            );

            amountBox.m_257771_(Component.m_237113_("Amount"));
            // Only digit strings, the empty one included, pass the filter, but a long string of
            // digits can still exceed the int range.
            amountBox.m_94153_(s -> s.matches("\\d*"));

            this.m_142416_(amountBox);


            this.m_142416_(
                    Button.m_253074_(Component.m_237113_("Send"), b -> {

                                // The press is ignored when no player is picked, when the field is
                                // empty, when the digits overflow int (parseInt throws and the
                                // exception is caught) or when the value is zero, such as "000";
                                // only a positive amount is sent.
                                if (selectedPlayer == null) return;

                                String input = amountBox.m_94155_();

                                if (input == null || input.isEmpty()) {
                                    return;
                                }

                                int amount;

                                try {
                                    amount = Integer.parseInt(input);
                                } catch (Exception e) {
                                    return;
                                }

                                if (amount <= 0) return;

                                JJCAddon.NETWORK.sendToServer(
                                        new TransferPointsPacket(selectedPlayer, amount)
                                );

                            })
                            .m_252987_(rightX, centerY + 5, rightWidth, 20)
                            .m_253136_()
            );
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // The dim full-screen fill is drawn first so that everything drawn after it appears on
        // top.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x88000000);
        // These are the backing panels for the transfer tab, drawn before the superclass call so
        // the widgets cover them.
        if (this.currentTab == 2) {

            int padding = 20;

            int leftWidth = (int)(this.f_96543_ * 0.35);
            int rightWidth = (int)(this.f_96543_ * 0.25);

            int top = (int)(this.f_96544_ * 0.20);
            int bottom = (int)(this.f_96544_ * 0.85);

            int leftX = padding;
            int rightX = leftX + leftWidth + padding;

            graphics.m_280509_(
                    leftX,
                    top,
                    leftX + leftWidth,
                    bottom,
                    0x22000000
            );

            graphics.m_280509_(
                    rightX,
                    top,
                    rightX + rightWidth,
                    bottom,
                    0x22000000
            );
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTicks);

        // The name taken from f_91074_ is looked up in playerPoints, with 0 when it is missing,
        // and its measured width right-aligns the text 10 pixels from the edge.
        String playerName = Minecraft.m_91087_().f_91074_.m_7755_().getString();

        int points = playerPoints.getOrDefault(playerName, 0);
        String pointsText = "Points: " + points;

        int textWidth = this.f_96547_.m_92895_(pointsText);

        graphics.m_280488_(
                this.f_96547_,
                pointsText,
                this.f_96543_ - textWidth - 10,
                10,
                0xFFFFFF
        );
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // After the superclass handling, the server is told through a CloseKoganeUI packet.
        JJCAddon.NETWORK.sendToServer(new CloseKoganeUI());
    }
}
