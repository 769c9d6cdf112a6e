/*
 * Renders payment options in a RecyclerView. Card and CASA items share one layout, wallet items
 * get a second, and any other code gets a progress footer; the choice is made in getItemViewType
 * from paymentOptionType.code. Binding first resets the reused views, then passes them to
 * WalletCardBinder or CardBinder, then writes a discount or cashback label from merchantDiscount.
 * Taps, un-default views and default switches all report to the ViewEventListener, through
 * onUpdated, onRemoved and onSelected. A scroll listener calls onCancelled when the end is near
 * and then stays silent until setItems or replaceItems clears isLoading. setLayoutManager must be
 * called before scrolling starts, because the listener reads that manager.
 */
package com.syrovex.digital.payApp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.binding.CreditCardBinding;
import com.syrovex.digital.payApp.binding.ProgressLayoutBinding;
import com.syrovex.digital.payApp.binding.SoloMaxCardBinding;
import com.syrovex.digital.payApp.common.framework.Logger;
import com.syrovex.digital.payApp.common.framework.ViewEventListener;
import com.syrovex.digital.payApp.api.merchant.MerchantDiscount;
import com.syrovex.digital.payApp.api.wallet.PaymentOption;
import com.syrovex.digital.payApp.c.a.wallet.CardBinder;
import com.syrovex.digital.payApp.ui.activity.wallet.WalletCardBinder;
import com.syrovex.digital.payApp.util.AppUtils;
import com.syrovex.digital.payApp.util.DiscountType;
import com.syrovex.digital.payApp.util.IntTuple;
import com.syrovex.digital.payApp.util.ListItemType;
import com.syrovex.digital.payApp.util.OfferValueType;
import com.syrovex.digital.payApp.util.PaymentMethod;
import com.syrovex.digital.payApp.util.SensitiveParams;
import com.syrovex.digital.payApp.h.holder.ExtendedTransactionViewHolder;
import com.syrovex.digital.payApp.h.holder.ProgressViewHolder;
import com.syrovex.digital.payApp.h.holder.TransactionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PayOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SensitiveParams
{

    private final Context context;
    private ViewEventListener listener;
    private ArrayList<PaymentOption> items;
    private LinearLayoutManager layoutManager;
    /**
     * Blocks the scroll trigger after it fires once. Only setItems and replaceItems set it back to
     * false.
     */
    private boolean isLoading = false;
    /**
     * With a threshold of 1, the trigger fires once the first visible position is at most one row
     * short of the last screenful.
     */
    private int visibleThreshold = 1;
    /**
     * showAmounts and showDetails are only passed through to the binders. showCashback gates every
     * discount label.
     */
    private boolean showAmounts = true;
    private boolean showDetails = false;
    private boolean isCheckedInProgress = false;
    private boolean showCashback = false;
    /**
     * Read at bind time. "Y", in any case, hides the discount labels of items that are not
     * cashback transactions.
     */
    private String chargeFlag = "";

    private CreditCardBinding cardBinding;
    private SoloMaxCardBinding walletBinding;
    private ProgressLayoutBinding footerBinding;

    /**
     * Snapshot values written on every scroll event by attachScrollListener's listener.
     */
    int totalItemCount;
    int visibleItemCount;
    int firstVisibleItem;

    /**
     * The flag argument is stored as showDetails.
     */
    public PayOptionAdapter(Context context, ViewEventListener listener, boolean showAmounts, boolean flag, boolean showCashback)
    {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        this.showAmounts = showAmounts;
        this.showDetails = flag;
        this.showCashback = showCashback;
    }

    /**
     * Each tap handler in this class that does not report onRemoved passes the model to onUpdated
     * with the PAY_OPTION name, so they all produce the same callback whichever view was tapped.
     */
    private void onCardOptionClicked(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onUpdated(model, ListItemType.PAY_OPTION.name());
        }
    }

    private void onCardAccountClicked(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onUpdated(model, ListItemType.PAY_OPTION.name());
        }
    }

    private void onCasaOptionClicked(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onUpdated(model, ListItemType.PAY_OPTION.name());
        }
    }

    private void onCasaAccountClicked(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onUpdated(model, ListItemType.PAY_OPTION.name());
        }
    }

    /**
     * Handlers for the un-default views report onRemoved with the model, not onUpdated.
     */
    private void onCardDetailsClicked(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onRemoved(model);
        }
    }

    private void onCasaDetailsClicked(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onRemoved(model);
        }
    }

    /**
     * Only a change to checked is forwarded, and only while isCheckedInProgress is false.
     * Unchecking a switch reports nothing, and each change is logged first.
     */
    private void onCardChecked(PaymentOption model, CompoundButton buttonView, boolean isChecked)
    {
        Logger.log("I", "isCheckedInProgress: " + isCheckedInProgress + " |isChecked: " + isChecked);
        if (!isCheckedInProgress && isChecked)
        {
            if (listener != null)
            {
                listener.onSelected(model);
            }
        }
    }

    private void onCasaChecked(PaymentOption model, CompoundButton buttonView, boolean isChecked)
    {
        Logger.log("I", "isCheckedInProgress: " + isCheckedInProgress + " |isChecked: " + isChecked);
        if (!isCheckedInProgress && isChecked)
        {
            if (listener != null)
            {
                listener.onSelected(model);
            }
        }
    }

    private void onWalletOptionClicked(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onUpdated(model, ListItemType.PAY_OPTION.name());
        }
    }

    private void onWalletAccountClicked(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onUpdated(model, ListItemType.PAY_OPTION.name());
        }
    }

    private void onCardInfoClicked(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onRemoved(model);
        }
    }

    private void onCasaInfoClicked(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onRemoved(model);
        }
    }

    private void onWalletChecked(PaymentOption model, CompoundButton buttonView, boolean isChecked)
    {
        Logger.log("I", "isCheckedInProgress: " + isCheckedInProgress + " |isChecked: " + isChecked);
        if (!isCheckedInProgress && isChecked)
        {
            if (listener != null)
            {
                listener.onSelected(model);
            }
        }
    }

    private void onWalletInfoChecked(PaymentOption model, CompoundButton buttonView, boolean isChecked)
    {
        Logger.log("I", "isCheckedInProgress: " + isCheckedInProgress + " |isChecked: " + isChecked);
        if (!isCheckedInProgress && isChecked)
        {
            if (listener != null)
            {
                listener.onSelected(model);
            }
        }
    }

    private void onCardOptionTapped(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onUpdated(model, ListItemType.PAY_OPTION.name());
        }
    }

    private void onCardAccountTapped(PaymentOption model, View view)
    {
        if (listener != null)
        {
            listener.onUpdated(model, ListItemType.PAY_OPTION.name());
        }
    }

    /**
     * chargeFlag is stored before notifyDataSetChanged so the rebinds it triggers use the new
     * value. Clearing isLoading lets the scroll trigger fire again. A null list makes addAll throw
     * NullPointerException.
     */
    public void setItems(List<PaymentOption> transactions, String chargeFlag)
    {
        this.chargeFlag = chargeFlag;
        isLoading = false;
        items.clear();
        items.addAll(transactions);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    /**
     * Works like setItems but keeps the chargeFlag from the last setItems call.
     */
    public void replaceItems(List<PaymentOption> transactions, boolean flag)
    {
        isLoading = false;
        items.clear();
        items.addAll(transactions);
        notifyDataSetChanged();
        Logger.log("I", "------------->>>>");
    }

    @Override
    public int getItemCount()
    {
        // items is created in the constructor and never reassigned, so no null check is needed.
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Codes are compared case-insensitively with the PaymentMethod labels. Card and CASA give
        // 1, wallet gives 2, and these numbers must match onCreateViewHolder.
        if (items != null)
        {
            PaymentOption item = items.get(position);
            if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
            {
                return 1;
            } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
            {
                return 1;
            } else if (PaymentMethod.WALLET.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
            {
                return 2;
            }
        }

        // Any code that matches none of the three labels becomes type 0, which onCreateViewHolder
        // turns into the progress footer.
        return 0;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager)
    {
        this.layoutManager = layoutManager;
    }

    /**
     * Each call adds another listener. The layoutManager field must already be set, or the first
     * scroll throws NullPointerException.
     */
    public void attachScrollListener(RecyclerView recyclerView)
    {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // visibleItemCount counts the child views attached right now, which can include
                // rows that are only partly on screen.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading)
                {
                    // Example: 10 items, 4 children and first visible position 5 give 10 - 4 = 6
                    // <= 5 + 1, so the trigger fires. At position 4 it is 6 <= 5, which does not.
                    if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))
                    {
                        if (listener != null)
                        {
                            // onCancelled is the only listener call this trigger makes. isLoading
                            // is set even when no listener is attached.
                            listener.onCancelled();
                        }
                        isLoading = true;
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // getItemViewType gives type 1, and so this holder, to card and CASA items.
        if (holder instanceof TransactionViewHolder)
        {
            final PaymentOption item = items.get(position);
            TransactionViewHolder creditCardHolder = (TransactionViewHolder) holder;
            // Reset every view before binding, because a reused holder still shows the last item's
            // text, logos and discount labels.
            creditCardHolder.aliasText.setText("");
            creditCardHolder.cardNumber.setText("");
            creditCardHolder.masterLogo.setVisibility(View.INVISIBLE);
            creditCardHolder.visaLogo.setVisibility(View.INVISIBLE);
            creditCardHolder.discountInfo.setVisibility(View.INVISIBLE);
            creditCardHolder.bankAccountCardNumber.setText("");
            creditCardHolder.bankAccountAliasData.setText("");

            creditCardHolder.processingText.setVisibility(View.INVISIBLE);
            creditCardHolder.walletStatusTitle.setVisibility(View.INVISIBLE);
            creditCardHolder.bankAccountNoTitle.setText(context.getResources().getString(R.string.card_account_number_title));
            creditCardHolder.discountInfo.setVisibility(View.GONE);
            creditCardHolder.bankAccountDiscountInfo.setVisibility(View.GONE);

            // The binder receives all these views and fills them from the item using showAmounts
            // and showDetails. The discount and listener code below runs after bind().
            WalletCardBinder cardPaymentBinder = new WalletCardBinder(context, item, showAmounts, showDetails,
                    creditCardHolder.makeDefaultSwitch,
                    creditCardHolder.cardNumber,
                    creditCardHolder.cardNoTitle,
                    creditCardHolder.aliasText,
                    creditCardHolder.visaLogo,
                    creditCardHolder.masterLogo,
                    creditCardHolder.cardBgLayout,
                    creditCardHolder.cardDisableLayout,
                    creditCardHolder.clickableView,
                    creditCardHolder.cardBankAccountBgLayout,
                    creditCardHolder.defaultText,
                    creditCardHolder.makeDefaultAccountSwitch,
                    creditCardHolder.defaultAccountText,
                    creditCardHolder.bankAccountCardNumber,
                    creditCardHolder.bankAccountAliasData,
                    creditCardHolder.bankAccountLogo,
                    creditCardHolder.bankAccountBgLayout,
                    creditCardHolder.accountDisableLayout,
                    creditCardHolder.clickableAccountView,
                    creditCardHolder.makeUnDefaultAccountView,
                    creditCardHolder.processingText,
                    creditCardHolder.walletStatusTitle,
                    creditCardHolder.bankAccountNoTitle);

            cardPaymentBinder.bind();
            MerchantDiscount merchantDiscount = item.merchantDiscount;
            if (merchantDiscount != null)
            {
                // No label is shown when showCashback is off or when the discount is a voucher or
                // points discount. The labels stay hidden by the reset above.
                if (showCashback && !merchantDiscount.isVoucherDiscount && !merchantDiscount.isPointDiscount)
                {
                    String txt = "";
                    String discountValueType = merchantDiscount.discountValueType;
                    // Cashback transactions get a "cashback" suffix and no leading minus. Their
                    // label is shown whatever chargeFlag holds.
                    if (AppUtils.isCashbackTxn(context, item))
                    {
                        if (OfferValueType.PERCENTAGE.name().equalsIgnoreCase(discountValueType))
                        {
                            // Example: a discountRate of 5 gives "5% " followed by the cashback
                            // string.
                            txt = merchantDiscount.discountRate + "% " + context.getString(R.string.cashback);
                        } else if (OfferValueType.FLAT.name().equalsIgnoreCase(discountValueType))
                        {
                            // discountAmount is parsed with Double.parseDouble, so a null throws
                            // NullPointerException and non-numeric text throws
                            // NumberFormatException during binding. FLAT and FIXED produce the
                            // same text.
                            String amount = AppUtils.formatAmount(Double.parseDouble(merchantDiscount.discountAmount), 2, true);
                            txt = context.getString(R.string.lkr) + " " + amount + " " + context.getString(R.string.cashback);
                        } else if (DiscountType.FIXED.name().equalsIgnoreCase(discountValueType))
                        {
                            String amount = AppUtils.formatAmount(Double.parseDouble(merchantDiscount.discountAmount), 2, true);
                            txt = context.getString(R.string.lkr) + " " + amount + " " + context.getString(R.string.cashback);
                        }

                        // An unmatched discountValueType leaves txt empty, but the label is still
                        // made visible with no text. Card items use discountInfo and CASA items use
                        // bankAccountDiscountInfo.
                        if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
                        {
                            creditCardHolder.discountInfo.setVisibility(View.VISIBLE);
                            creditCardHolder.discountInfo.setText(txt);
                        } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
                        {
                            creditCardHolder.bankAccountDiscountInfo.setVisibility(View.VISIBLE);
                            creditCardHolder.bankAccountDiscountInfo.setText(txt);
                        }
                    } else
                    {
                        // For discounts that are not cashback, a chargeFlag of "Y" shows no label
                        // at all.
                        if (!"Y".equalsIgnoreCase(chargeFlag))
                        {
                            if (OfferValueType.PERCENTAGE.name().equalsIgnoreCase(discountValueType))
                            {
                                // Example: a discountRate of 10 gives "-10%". A FLAT amount gives
                                // "-", the LKR string, a space and the formatted amount.
                                txt = "-" + merchantDiscount.discountRate + "%";
                            } else if (OfferValueType.FLAT.name().equalsIgnoreCase(discountValueType))
                            {
                                String amount = AppUtils.formatAmount(Double.parseDouble(merchantDiscount.discountAmount), 2, true);
                                txt = "-" + context.getString(R.string.lkr) + " " + amount;
                            } else if (DiscountType.FIXED.name().equalsIgnoreCase(discountValueType))
                            {
                                String amount = AppUtils.formatAmount(Double.parseDouble(merchantDiscount.discountAmount), 2, true);
                                txt = "-" + context.getString(R.string.lkr) + " " + amount;
                            }

                            // An unmatched discountValueType still shows the label here, with
                            // empty text.
                            if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
                            {
                                creditCardHolder.discountInfo.setVisibility(View.VISIBLE);
                                creditCardHolder.discountInfo.setText(txt);
                            } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
                            {
                                creditCardHolder.bankAccountDiscountInfo.setVisibility(View.VISIBLE);
                                creditCardHolder.bankAccountDiscountInfo.setText(txt);
                            }
                        }
                    }
                }
            }

            // The listeners capture the item itself, so a tap reports the model that was bound,
            // even if the list has changed since.
            creditCardHolder.clickableView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onCardOptionClicked(item, v);
                }
            });

            creditCardHolder.clickableAccountView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onCardAccountClicked(item, v);
                }
            });

            // The disabled-state overlays also report onUpdated, the same callback as a normal
            // tap.
            creditCardHolder.cardDisableLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onWalletOptionClicked(item, v);
                }
            });


            creditCardHolder.accountDisableLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onWalletAccountClicked(item, v);
                }
            });

            // isDefault must be "Y", in any case, to show the un-default views. Any other value,
            // including null, takes the else branch.
            if ("Y".equalsIgnoreCase(item.isDefault))
            {
                creditCardHolder.makeUnDefaultView.setVisibility(View.VISIBLE);
                // Un-default taps on both the card and the account view report onRemoved.
                creditCardHolder.makeUnDefaultView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onCardInfoClicked(item, v);
                    }
                });

                creditCardHolder.makeUnDefaultAccountView.setVisibility(View.VISIBLE);
                creditCardHolder.makeUnDefaultAccountView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onCasaInfoClicked(item, v);
                    }
                });
            } else
            {
                // Non-default items hide the un-default views and listen to both switches, which
                // report onSelected only when turned on.
                creditCardHolder.makeUnDefaultView.setVisibility(View.GONE);
                creditCardHolder.makeDefaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        onWalletChecked(item, buttonView, isChecked);
                    }
                });

                creditCardHolder.makeUnDefaultAccountView.setVisibility(View.GONE);
                creditCardHolder.makeDefaultAccountSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        onWalletInfoChecked(item, buttonView, isChecked);
                    }
                });
            }
        } else if (holder instanceof ExtendedTransactionViewHolder)
        {
            // getItemViewType gives type 2, and so this holder, only to wallet items.
            final PaymentOption item = items.get(position);
            ExtendedTransactionViewHolder walletHolder = (ExtendedTransactionViewHolder) holder;
            walletHolder.aliasText.setText("");
            walletHolder.cardNumber.setText("");
            walletHolder.masterLogo.setVisibility(View.INVISIBLE);
            walletHolder.bankLogo.setVisibility(View.INVISIBLE);
            walletHolder.discountInfo.setVisibility(View.INVISIBLE);
            walletHolder.bankAccountCardNumber.setText("");
            walletHolder.bankAccountAliasData.setText("");

            // The same reset as the card branch, using cardAliasTitle and bankLogo where the card
            // layout has walletStatusTitle and visaLogo.
            walletHolder.processingText.setVisibility(View.INVISIBLE);
            walletHolder.cardAliasTitle.setVisibility(View.INVISIBLE);
            walletHolder.bankAccountNoTitle.setText(context.getResources().getString(R.string.card_account_number_title));
            walletHolder.discountInfo.setVisibility(View.GONE);
            walletHolder.bankAccountDiscountInfo.setVisibility(View.GONE);


            // CardBinder takes the card binder's views plus the account alias title, balance and
            // amount views that only this layout has.
            CardBinder cardBinder = new CardBinder(context, item, showAmounts, showDetails,
                    walletHolder.makeDefaultSwitch,
                    walletHolder.cardNumber,
                    walletHolder.cardNoTitle,
                    walletHolder.aliasText,
                    walletHolder.bankLogo,
                    walletHolder.masterLogo,
                    walletHolder.cardBgLayout,
                    walletHolder.cardDisableLayout,
                    walletHolder.clickableView,
                    walletHolder.cardBankAccountBgLayout,
                    walletHolder.defaultText,
                    walletHolder.makeDefaultAccountSwitch,
                    walletHolder.activeText,
                    walletHolder.bankAccountCardNumber,
                    walletHolder.bankAccountAliasData,
                    walletHolder.bankAccountLogo,
                    walletHolder.bankAccountBgLayout,
                    walletHolder.accountDisableLayout,
                    walletHolder.clickableAccountView,
                    walletHolder.makeUnDefaultAccountView,
                    walletHolder.processingText,
                    walletHolder.cardAliasTitle,
                    walletHolder.bankAccountNoTitle,
                    walletHolder.bankAccountAliasTitle,
                    walletHolder.bankAccountBalance,
                    walletHolder.bankAccountAmount);

            cardBinder.bind();
            MerchantDiscount merchantDiscount = item.merchantDiscount;
            if (merchantDiscount != null)
            {
                if (showCashback && !merchantDiscount.isVoucherDiscount && !merchantDiscount.isPointDiscount)
                {
                    String txt = "";
                    String discountValueType = merchantDiscount.discountValueType;
                    // Cashback text is built as in the card branch: a rate with "% " or an LKR
                    // amount, followed by the cashback string.
                    if (AppUtils.isCashbackTxn(context, item))
                    {
                        if (OfferValueType.PERCENTAGE.name().equalsIgnoreCase(discountValueType))
                        {
                            txt = merchantDiscount.discountRate + "% " + context.getString(R.string.cashback);
                        } else if (OfferValueType.FLAT.name().equalsIgnoreCase(discountValueType))
                        {
                            String amount = AppUtils.formatAmount(Double.parseDouble(merchantDiscount.discountAmount), 2, true);
                            txt = context.getString(R.string.lkr) + " " + amount + " " + context.getString(R.string.cashback);
                        } else if (DiscountType.FIXED.name().equalsIgnoreCase(discountValueType))
                        {
                            String amount = AppUtils.formatAmount(Double.parseDouble(merchantDiscount.discountAmount), 2, true);
                            txt = context.getString(R.string.lkr) + " " + amount + " " + context.getString(R.string.cashback);
                        }

                        // Wallet items show their discount in bankAccountDiscountInfo, the same label CASA
                        // uses.
                        if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
                        {
                            walletHolder.discountInfo.setVisibility(View.VISIBLE);
                            walletHolder.discountInfo.setText(txt);
                        } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
                        {
                            walletHolder.bankAccountDiscountInfo.setVisibility(View.VISIBLE);
                            walletHolder.bankAccountDiscountInfo.setText(txt);
                        } else if (PaymentMethod.WALLET.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
                        {
                            walletHolder.bankAccountDiscountInfo.setVisibility(View.VISIBLE);
                            walletHolder.bankAccountDiscountInfo.setText(txt);
                        }
                    } else
                    {
                        // A chargeFlag of "Y" shows nothing for discounts that are not cashback,
                        // as in the card branch.
                        if (!"Y".equalsIgnoreCase(chargeFlag))
                        {
                            if (OfferValueType.PERCENTAGE.name().equalsIgnoreCase(discountValueType))
                            {
                                txt = "-" + merchantDiscount.discountRate + "%";
                            } else if (OfferValueType.FLAT.name().equalsIgnoreCase(discountValueType))
                            {
                                String amount = AppUtils.formatAmount(Double.parseDouble(merchantDiscount.discountAmount), 2, true);
                                txt = "-" + context.getString(R.string.lkr) + " " + amount;
                            } else if (DiscountType.FIXED.name().equalsIgnoreCase(discountValueType))
                            {
                                String amount = AppUtils.formatAmount(Double.parseDouble(merchantDiscount.discountAmount), 2, true);
                                txt = "-" + context.getString(R.string.lkr) + " " + amount;
                            }


                            // Wallet codes write into bankAccountDiscountInfo, the same label CASA
                            // uses in this layout.
                            if (PaymentMethod.CREDIT_DEBIT_CARD.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
                            {
                                walletHolder.discountInfo.setVisibility(View.VISIBLE);
                                walletHolder.discountInfo.setText(txt);
                            } else if (PaymentMethod.CASA.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
                            {
                                walletHolder.bankAccountDiscountInfo.setVisibility(View.VISIBLE);
                                walletHolder.bankAccountDiscountInfo.setText(txt);
                            } else if (PaymentMethod.WALLET.getLabel().equalsIgnoreCase(item.paymentOptionType.code))
                            {
                                walletHolder.bankAccountDiscountInfo.setVisibility(View.VISIBLE);
                                walletHolder.bankAccountDiscountInfo.setText(txt);
                            }
                        }
                    }
                }
            }

            // Each tap listener reports onUpdated with the captured item, whichever of the four
            // views was tapped.
            walletHolder.clickableView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onCardOptionTapped(item, v);
                }
            });

            walletHolder.clickableAccountView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onCardAccountTapped(item, v);
                }
            });

            walletHolder.cardDisableLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onCasaOptionClicked(item, v);
                }
            });

            walletHolder.accountDisableLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onCasaAccountClicked(item, v);
                }
            });

            // Default wallet items show both un-default views, and a tap on either reports
            // onRemoved.
            if ("Y".equalsIgnoreCase(item.isDefault))
            {
                walletHolder.makeUnDefaultView.setVisibility(View.VISIBLE);
                walletHolder.makeUnDefaultView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onCardDetailsClicked(item, v);
                    }
                });

                walletHolder.makeUnDefaultAccountView.setVisibility(View.VISIBLE);
                walletHolder.makeUnDefaultAccountView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        onCasaDetailsClicked(item, v);
                    }
                });
            } else
            {
                walletHolder.makeUnDefaultView.setVisibility(View.GONE);
                // Non-default wallet items report onSelected when either switch is turned on.
                walletHolder.makeDefaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        onCardChecked(item, buttonView, isChecked);
                    }
                });

                walletHolder.makeUnDefaultAccountView.setVisibility(View.GONE);
                walletHolder.makeDefaultAccountSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        onCasaChecked(item, buttonView, isChecked);
                    }
                });
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Card and CASA items both use the CreditCardBinding layout.
        if (viewType == 1)
        {
            cardBinding = CreditCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            TransactionViewHolder holder = new TransactionViewHolder(cardBinding);
            // The tuple's first two values set width and height, the third the end margin and the
            // fourth the start margin. They replace the card's inflated layout params with
            // FrameLayout ones.
            IntTuple sizeRatio = AppUtils.getCardViewSizeRatio18(context);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    sizeRatio.first, sizeRatio.second);
            params.setMarginEnd(sizeRatio.third);
            params.setMarginStart(sizeRatio.fourth);
            holder.cardView.setLayoutParams(params);
            return holder;
        } else if (viewType == 2)
        {
            // The wallet layout is sized with the same tuple as the card layout, so both card
            // types appear at the same size.
            walletBinding = SoloMaxCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ExtendedTransactionViewHolder holder = new ExtendedTransactionViewHolder(walletBinding);
            IntTuple sizeRatio = AppUtils.getCardViewSizeRatio18(context);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    sizeRatio.first, sizeRatio.second);
            params.setMarginEnd(sizeRatio.third);
            params.setMarginStart(sizeRatio.fourth);
            holder.cardView.setLayoutParams(params);
            return holder;
        }
        // Every type other than 1 or 2 falls through to the progress footer, so this method never
        // returns null.
        footerBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProgressViewHolder(footerBinding);
    }
}
