/*
 * Keeps two MultiSpManager flags that record whether traffic statistics have been submitted for
 * the AF and GP channel sources, so each source submits once. uploadStaticIfneed checks the flag
 * for the channel's source, stores the channel bean, submits if needed and sets the flag last.
 */
package com.obviro.buychannel.flashlight;

import android.content.Context;

import com.obviro.buychannel.IBuyChannel;
import com.obviro.buychannel.MultiSpManager;
import com.obviro.statistic.StatisticUtil2;

/**
 * 记录买量渠道来源，并在需要时上传统计
 * */
public class ChannelFromUtil{
    public static void setChanneFrom(IBuyChannel buyChannel,Context context){
        // Other sources set no flag.
        if(buyChannel.getChannelFrom().equals(IBuyChannel.ChannelFrom.AF)){
            MultiSpManager.getInstance(context).saveUploadAf(true);
        }else if(buyChannel.getChannelFrom().equals(IBuyChannel.ChannelFrom.GP)){
            MultiSpManager.getInstance(context).saveUploadGa(true);
        }
    }

    public static void uploadStaticIfneed(IBuyChannel buyChannel, Context context) {
        // The flags are read before setChanneFrom sets them. A first AF call sees false and
        // submits, a second AF call sees true and skips, and a GP call still submits because its
        // flag is separate.
        boolean isUploadAf = MultiSpManager.getInstance(context).getIsUploadAf();
        boolean isUploadGa = MultiSpManager.getInstance(context).getIsUploadGa();



        boolean needUploadStatic = false;
        IBuyChannel.ChannelFrom channelFrom = buyChannel.getChannelFrom();

        if (!isUploadAf && channelFrom.equals(IBuyChannel.ChannelFrom.AF)){
            needUploadStatic = true;
        }else if (!isUploadGa && channelFrom.equals(IBuyChannel.ChannelFrom.GP)) {
            needUploadStatic = true;
        }

        MultiSpManager.getInstance(context).createBuyChannelBean(buyChannel);

        if (needUploadStatic) {
            StatisticUtil2.getInstance();
            StatisticUtil2.submitTrafficStatistic(context,buyChannel.getAssociatedObj(),buyChannel.getReferrer());
        }
        ChannelFromUtil.setChanneFrom(buyChannel,context);
    }

}
