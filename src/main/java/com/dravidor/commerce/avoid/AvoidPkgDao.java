package com.dravidor.commerce.avoid;

import android.content.Context;
import android.text.TextUtils;

import com.dravidor.commerce.adcontrol.db.DBHelper;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

public class AvoidPkgDao {
    private Dao<AvoidPkgBean, Integer> dao = null;

    /**
     * If the DAO lookup fails, the error is printed and dao stays null. Every later call then
     * throws inside its own try block and is swallowed, so nothing is stored or returned.
     */
    public AvoidPkgDao(Context context) {
        try {
            dao = DBHelper.getHelper(context).getDao(AvoidPkgBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts or updates keyed on the pkgName column, so one package name gives at most one row
     * through this path. A null bean is ignored. An empty package name never matches, so it always
     * inserts.
     */
    public void addUpdate(AvoidPkgBean bean){
        if(bean==null){
            return;
        }

        AvoidPkgBean stored = queryForPkgName(bean.getPkg());
        if(stored==null){
            add(bean);
        }else{
            // the update is keyed on the id, so the new bean takes the stored row's
            bean.id = stored.id;
            update(bean);
        }
    }

    public void add(AvoidPkgBean bean){
        try {
            dao.create(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(AvoidPkgBean bean){
        try {
            dao.delete(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(AvoidPkgBean bean){
        try {
            dao.update(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row when several share a name. Returns null for an empty name, for no
     * match, or on any query failure.
     */
    public AvoidPkgBean queryForPkgName(String packageName){
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        try {
            List<AvoidPkgBean> result = dao.queryForEq("pkgName", packageName);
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
     * Returns an empty list rather than throwing if the query fails.
     */
    public List<AvoidPkgBean> queryForAll(){
        List<AvoidPkgBean> list = new ArrayList<AvoidPkgBean>();
        try {
            list = dao.queryForAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
