package com.dravidor.commerce.avoid;

import android.content.Context;
import android.text.TextUtils;

import com.dravidor.commerce.adcontrol.db.DBHelper;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

public class DangerPkgDao {
    private Dao<DangerPkgBean, Integer> dao = null;

    /**
     * If the DAO lookup fails, the error is printed and dao stays null. Every call below then
     * fails inside its try block and does nothing.
     */
    public DangerPkgDao(Context context) {
        try {
            dao = DBHelper.getHelper(context).getDao(DangerPkgBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts or updates by pkgName, giving one row per package through this path. A null bean is
     * ignored. An empty name is never found, so it always inserts.
     */
    public void addUpdate(DangerPkgBean bean){
        if(bean==null){
            return;
        }

        DangerPkgBean stored = queryForPkgName(bean.getPkg());
        if(stored==null){
            add(bean);
        }else{
            // the update is keyed on the id, so the new bean takes the stored row's
            bean.id = stored.id;
            update(bean);
        }
    }

    public void add(DangerPkgBean bean){
        try {
            dao.create(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(DangerPkgBean bean){
        try {
            dao.delete(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(DangerPkgBean bean){
        try {
            dao.update(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first match when duplicates exist. Returns null for an empty name, no match, or
     * a failed query.
     */
    public DangerPkgBean queryForPkgName(String packageName){
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        try {
            List<DangerPkgBean> result = dao.queryForEq("pkgName", packageName);
            if(result==null||result.isEmpty()){
                return null;
            }

            return result.get(0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns an empty list if the query throws, so callers can size() it without a null check.
     */
    public List<DangerPkgBean> queryForAll(){
        List<DangerPkgBean> list = new ArrayList<DangerPkgBean>();
        try {
            list = dao.queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
