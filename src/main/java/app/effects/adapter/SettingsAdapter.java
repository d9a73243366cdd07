/*
 * Backs a settings list with five fixed rows chosen by position: a magic-effect switch, the app
 * version, a user protocol page, a privacy page and a QQ group link. Binding sets each row's text,
 * icon and tappable state, and a tappable view carries its position as a tag. onClick dispatches
 * on that tag, so the positions used in onBindViewHolder, onClick and getItemCount must stay in
 * step. Flipping the switch writes the preference and rebinds row 0, which reads the preference
 * again to pick the icon.
 */
package app.effects.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceInfo;
import app.magic.finger.device.prefs.AppPreferences;
import app.magic.finger.device.prefs.PreferencesEditor;

import com.alrevo.maigcfinger.R;
import com.alrevo.maigcfinger.common.activities.WebActivity;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public static final class SettingViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView description;
        public ImageView icon;
        public View separator;

        public SettingViewHolder(View root) {
            super(root);
            title = root.findViewById(R.id.title);
            description = root.findViewById(R.id.description);
            icon = root.findViewById(R.id.image);
            separator = root.findViewById(R.id.separator);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingViewHolder h = (SettingViewHolder)holder;
        // Every bind starts from a cleared tag with the description and icon hidden, so a row
        // shows only what its case turns on.
        h.itemView.setTag(null);
        h.description.setVisibility(View.INVISIBLE);
        h.icon.setVisibility(View.INVISIBLE);

        // The cases cover exactly the positions 0 to 4 allowed by getItemCount.
        switch (position) {
            case 0:
                h.title.setText(R.string.setting_magic_effect);
                h.icon.setImageResource(AppPreferences.getInstance().isMagicEnabled() ?
                        R.drawable.switch_on : R.drawable.switch_off);
                h.icon.setVisibility(View.VISIBLE);
                // On row 0 the listener and tag go on the icon rather than the row, so only a tap
                // on the switch image toggles the setting.
                h.icon.setOnClickListener(this);
                h.icon.setTag(position);
                break;
            case 1:
                h.title.setText(R.string.setting_version);
                // The version row gets no listener or tag, so it is display-only.
                h.description.setText("V " + DeviceInfo.getInstance(h.title.getContext()).getVersionName());
                h.description.setVisibility(View.VISIBLE);
                break;
            case 2:
                h.title.setText(R.string.setting_user_protocol);
                h.itemView.setTag(position);
                h.itemView.setOnClickListener(this);
                h.icon.setImageResource(R.drawable.arrow_right);
                h.icon.setVisibility(View.VISIBLE);
                break;
            case 3:
                h.title.setText(R.string.setting_privacy);
                h.itemView.setTag(position);
                h.itemView.setOnClickListener(this);
                h.icon.setImageResource(R.drawable.arrow_right);
                h.icon.setVisibility(View.VISIBLE);
                break;
            case 4:
                h.title.setText(R.string.setting_qq_group);
                h.description.setVisibility(View.VISIBLE);
                h.description.setText(R.string.setting_qq_group_desc);
                h.itemView.setTag(position);
                h.itemView.setOnClickListener(this);
                break;
        }

        h.separator.setVisibility(View.VISIBLE);

        // The first and last rows get their own backgrounds. The last row also hides its
        // separator, which is why the separator is made visible again on every bind.
        if (position == 0) {
            h.itemView.setBackgroundResource(R.drawable.setting_item_bg_first);
        } else if (position == 4) {
            h.itemView.setBackgroundResource(R.drawable.setting_item_bg_last);
            h.separator.setVisibility(View.INVISIBLE);
        } else {
            h.itemView.setBackgroundResource(R.drawable.setting_item_bg_normal);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public void onClick(View v) {
        // A view without a tag is not meant to act on clicks and is ignored.
        Object o = v.getTag();
        if (o == null) {
            return;
        }

        int position = (int)o;
        Context context = v.getContext();

        if (position == 0) {
            PreferencesEditor e = AppPreferences.getInstance();
            // The stored value is the opposite of the current one. notifyItemRangeChanged(0, 1)
            // then rebinds row 0 so the switch image matches.
            boolean b = !AppPreferences.getInstance().isMagicEnabled();
            e.store.putBoolean("magic-enabled", b);
            notifyItemRangeChanged(position, 1);
        } else if (position == 2) {
            WebActivity.start(context, context.getResources().getString(R.string.setting_user_protocol),
                    "http://www.legal-pages.example/wallpaper/static/privacy/magics.html");
        } else if (position == 3) {
            WebActivity.start(context, context.getResources().getString(R.string.setting_privacy),
                    "http://www.legal-pages.example/wallpaper/static/privacy/magicsprivacy.html");
        } else if (position == 4) {
            // The intent carries only a data URI and no explicit action. If no installed app
            // handles that scheme, startActivity throws, and the catch shows a toast instead of
            // crashing.
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"));
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, R.string.toast_join_qq_group_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
